/*
 * Horizontal row of six equally wide, identically styled wheels for year, month, day, hour, minute
 * and second. Each wheel gets its own DateWheelListener, which writes that wheel's latest value
 * and scroll state into this view's package-private fields. isComplete gates the combined date
 * string, and dispatchState merges the six states into calls on the single outer listener.
 */
package com.aigestudio.posack.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.aigestudio.posack.util.AppUtils;
import com.aigestudio.wheel.core.AbstractWheelPicker;
import com.aigestudio.wheel.listeners.OnWheelChangeListener;
import com.aigestudio.wheel.widgets.DayWheel;
import com.aigestudio.wheel.widgets.HourWheel;
import com.aigestudio.wheel.widgets.MinuteWheel;
import com.aigestudio.wheel.widgets.MonthWheel;
import com.aigestudio.wheel.widgets.SecondWheel;
import com.aigestudio.wheel.widgets.YearWheel;

class DatePickerView extends LinearLayout {
    private YearWheel yearWheel;
    private MonthWheel monthWheel;
    /**
     * Package-private because DateWheelListener resets its range when the year or month changes.
     */
    DayWheel dayWheel;
    private HourWheel hourWheel;
    private MinuteWheel minuteWheel;
    private SecondWheel secondWheel;

    /**
     * Latest text selected on each wheel; null until that wheel first reports a selection.
     */
    String year, month, day;
    String hour, minute, second;
    /**
     * Last scroll state each wheel reported, kept as the integer it passed; all start at 0.
     */
    int yearState, monthState, dayState;
    int hourState, minuteState, secondState;

    /**
     * Outer listener; it receives forwarded scrolls, merged states and the combined date.
     */
    OnWheelChangeListener listener;

    public DatePickerView(Context context) {
        super(context);

        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);

        // 16dp of padding above and below the row, and none at the sides.
        int padding = AppUtils.dipToPx(context, 16);
        setPadding(0, padding, 0, padding);

        LinearLayout.LayoutParams wheelParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        wheelParams.weight = 1;

        yearWheel = new YearWheel(getContext());
        monthWheel = new MonthWheel(getContext());
        dayWheel = new DayWheel(getContext());
        hourWheel = new HourWheel(getContext());
        minuteWheel = new MinuteWheel(getContext());
        secondWheel = new SecondWheel(getContext());

        int textSize = AppUtils.dipToPx(context, 24);
        int itemSpace = AppUtils.dipToPx(context, 24);
        yearWheel.setTextSize(textSize);
        yearWheel.setItemSpace(itemSpace);
        // Each wheel is given 5 as its item count and white for both normal and current text.
        yearWheel.setItemCount(5);
        yearWheel.setTextColor(0xffffffff);
        yearWheel.setCurrentTextColor(0xffffffff);
        monthWheel.setTextSize(textSize);
        monthWheel.setItemSpace(itemSpace);
        monthWheel.setItemCount(5);
        monthWheel.setTextColor(0xffffffff);
        monthWheel.setCurrentTextColor(0xffffffff);
        dayWheel.setTextSize(textSize);
        dayWheel.setItemSpace(itemSpace);
        dayWheel.setItemCount(5);
        dayWheel.setTextColor(0xffffffff);
        dayWheel.setCurrentTextColor(0xffffffff);
        hourWheel.setTextSize(textSize);
        hourWheel.setItemSpace(itemSpace);
        hourWheel.setItemCount(5);
        hourWheel.setTextColor(0xffffffff);
        hourWheel.setCurrentTextColor(0xffffffff);
        minuteWheel.setTextSize(textSize);
        minuteWheel.setItemSpace(itemSpace);
        minuteWheel.setItemCount(5);
        minuteWheel.setTextColor(0xffffffff);
        minuteWheel.setCurrentTextColor(0xffffffff);
        secondWheel.setTextSize(textSize);
        secondWheel.setItemSpace(itemSpace);
        secondWheel.setItemCount(5);
        secondWheel.setTextColor(0xffffffff);
        secondWheel.setCurrentTextColor(0xffffffff);

        // All six wheels share wheelParams, so each takes an equal weight-1 share of the width.
        addView(yearWheel, wheelParams);
        addView(monthWheel, wheelParams);
        addView(dayWheel, wheelParams);
        addView(hourWheel, wheelParams);
        addView(minuteWheel, wheelParams);
        addView(secondWheel, wheelParams);

        // The flag tells each wheel's listener which pair of fields to write.
        bindWheel(yearWheel, FLAG_YEAR);
        bindWheel(monthWheel, FLAG_MONTH);
        bindWheel(dayWheel, FLAG_DAY);
        bindWheel(hourWheel, FLAG_HOUR);
        bindWheel(minuteWheel, FLAG_MINUTE);
        bindWheel(secondWheel, FLAG_SECOND);
    }

    /**
     * Stored as DateWheelListener.wheelIndex; the values must stay distinct, or two wheels would
     * write the same fields.
     */
    final static int FLAG_YEAR = 0;
    final static int FLAG_MONTH = 1;
    final static int FLAG_DAY = 2;
    final static int FLAG_HOUR = 3;
    final static int FLAG_MINUTE = 4;
    final static int FLAG_SECOND = 5;

    private void bindWheel(AbstractWheelPicker wheel, final int which) {
        wheel.setOnWheelChangeListener(new DateWheelListener(this, which));
    }

    /**
     * True only once all six wheels have reported a non-empty value; until then no combined date
     * is sent and the day range is not updated.
     */
    final boolean isComplete() {
        return !TextUtils.isEmpty(year)
                && !TextUtils.isEmpty(month)
                && !TextUtils.isEmpty(day)
                && !TextUtils.isEmpty(hour)
                && !TextUtils.isEmpty(minute)
                && !TextUtils.isEmpty(second);
    }

    final void setOnDateChangeListener(OnWheelChangeListener listener) {
        this.listener = listener;
    }

    /**
     * The checks run in turn, and more than one can fire: with yearState 1 and hourState 2, both
     * the any-2 test and the sum test call the listener. The sum covers only the three date
     * wheels, so hourState 1 with the others at 0 calls nothing.
     */
    final void dispatchState(OnWheelChangeListener listener) {
        if (yearState == 0 && monthState == 0 && dayState == 0
                && hourState == 0 && minuteState == 0 && secondState == 0) {
            listener.onWheelScrollStateChanged(0);
        }
        if (yearState == 2 || monthState == 2 || dayState == 2
                || hourState == 2 || minuteState == 2 || secondState == 2) {
            listener.onWheelScrollStateChanged(2);
        }
        if (yearState + monthState + dayState == 1) {
            listener.onWheelScrollStateChanged(1);
        }
    }
}
