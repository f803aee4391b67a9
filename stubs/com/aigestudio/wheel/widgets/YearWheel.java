// Stand-in for the maker's wheel picker library (com.aigestudio.wheel): the year wheel.
package com.aigestudio.wheel.widgets;

import android.content.Context;

import com.aigestudio.wheel.core.AbstractWheelPicker;

import java.util.Calendar;

/**
 * Wheel of years 1900 to 2100, starting at the current year.
 */
public class YearWheel extends AbstractWheelPicker {
    public YearWheel(Context context) {
        super(context, numbers(1900, 2100), Calendar.getInstance().get(Calendar.YEAR) - 1900);
    }
}
