/*
 * Forwards the picker's combined date string to the popup's OnDateSelectListener and ignores the
 * which index.
 */
package com.aigestudio.posack.views;

import com.aigestudio.wheel.listeners.SimpleWheelChangeListener;

class DatePopupListener extends SimpleWheelChangeListener {
    final DatePopupWindow owner;

    DatePopupListener(DatePopupWindow owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onWheelSelected(int which, String date) {
        if (null != owner.listener) owner.listener.onDateSelected(date);
    }
}
