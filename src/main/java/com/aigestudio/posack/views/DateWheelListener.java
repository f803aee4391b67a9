/*
 * Per-wheel callback for DatePickerView. It writes the reporting wheel's state or value into the
 * matching owner field, then forwards scrolls directly and states through dispatchState. Once all
 * six values are known, it also sends the joined date-time string.
 */
package com.aigestudio.posack.views;

import com.aigestudio.wheel.listeners.OnWheelChangeListener;

class DateWheelListener implements OnWheelChangeListener {
    final DatePickerView owner;
    /**
     * One of DatePickerView's FLAG_ constants; it picks which owner fields this instance writes.
     */
    final int wheelIndex;

    DateWheelListener(DatePickerView owner, int wheelIndex) {
        this.owner = owner;
        this.wheelIndex = wheelIndex;
    }

    @Override
    public void onWheelScrolled(float offset, float speed) {
        if (null != owner.listener) owner.listener.onWheelScrolled(offset, speed);
    }

    @Override
    public void onWheelScrollStateChanged(int state) {
        if (wheelIndex == DatePickerView.FLAG_YEAR) {
            owner.yearState = state;
        }
        if (wheelIndex == DatePickerView.FLAG_MONTH) {
            owner.monthState = state;
        }
        if (wheelIndex == DatePickerView.FLAG_DAY) {
            owner.dayState = state;
        }
        if (wheelIndex == DatePickerView.FLAG_HOUR) {
            owner.hourState = state;
        }
        if (wheelIndex == DatePickerView.FLAG_MINUTE) {
            owner.minuteState = state;
        }
        if (wheelIndex == DatePickerView.FLAG_SECOND) {
            owner.secondState = state;
        }

        // The state is stored even with no listener, so later dispatches see every wheel's latest
        // state.
        if (null != owner.listener) owner.dispatchState(owner.listener);
    }

    @Override
    public void onWheelSelected(int which, String value) {
        if (wheelIndex == DatePickerView.FLAG_YEAR) {
            owner.year = value;
        }
        if (wheelIndex == DatePickerView.FLAG_MONTH) {
            owner.month = value;
        }
        if (wheelIndex == DatePickerView.FLAG_DAY) {
            owner.day = value;
        }
        if (wheelIndex == DatePickerView.FLAG_HOUR) {
            owner.hour = value;
        }
        if (wheelIndex == DatePickerView.FLAG_MINUTE) {
            owner.minute = value;
        }
        if (wheelIndex == DatePickerView.FLAG_SECOND) {
            owner.second = value;
        }

        // Once complete, the combined string is sent on a selection from any wheel.
        if (owner.isComplete()) {
            // The number of days depends on the selected year and month
            if (wheelIndex == DatePickerView.FLAG_YEAR || wheelIndex == DatePickerView.FLAG_MONTH)
                owner.dayWheel.setYearAndMonth(Integer.valueOf(owner.year), Integer.valueOf(owner.month));
            // Values are joined exactly as the wheels reported them, with no padding; which is
            // passed as -1 because the string covers every wheel.
            if (null != owner.listener)
                owner.listener.onWheelSelected(-1, owner.year + "-" + owner.month + "-" + owner.day + " " + owner.hour + ":" + owner.minute + ":" + owner.second);
        }
    }
}
