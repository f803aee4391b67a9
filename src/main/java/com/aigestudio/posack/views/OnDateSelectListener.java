/*
 * Callback for DatePopupWindow, given the joined year-month-day hour:minute:second string.
 */
package com.aigestudio.posack.views;

public interface OnDateSelectListener {
    void onDateSelected(String date);
}
