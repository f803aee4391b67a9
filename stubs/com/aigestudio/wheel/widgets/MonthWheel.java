// Stand-in for the maker's wheel picker library (com.aigestudio.wheel): the month wheel.
package com.aigestudio.wheel.widgets;

import android.content.Context;

import com.aigestudio.wheel.core.AbstractWheelPicker;

import java.util.Calendar;

/**
 * Wheel of months 01 to 12, starting at the current month.
 */
public class MonthWheel extends AbstractWheelPicker {
    public MonthWheel(Context context) {
        super(context, numbers(1, 12), Calendar.getInstance().get(Calendar.MONTH));
    }
}
