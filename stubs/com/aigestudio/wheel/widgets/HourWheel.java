// Stand-in for the maker's wheel picker library (com.aigestudio.wheel): the hour wheel.
package com.aigestudio.wheel.widgets;

import android.content.Context;

import com.aigestudio.wheel.core.AbstractWheelPicker;

import java.util.Calendar;

/**
 * Wheel of hours 00 to 23, starting at the current hour.
 */
public class HourWheel extends AbstractWheelPicker {
    public HourWheel(Context context) {
        super(context, numbers(0, 23), Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
    }
}
