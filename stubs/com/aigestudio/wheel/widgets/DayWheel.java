// Stand-in for the maker's wheel picker library (com.aigestudio.wheel): the day wheel.
package com.aigestudio.wheel.widgets;

import android.content.Context;

import com.aigestudio.wheel.core.AbstractWheelPicker;

import java.util.Calendar;

/**
 * Wheel of days 01 to 28..31, starting at today in the current month.
 */
public class DayWheel extends AbstractWheelPicker {
    public DayWheel(Context context) {
        this(context, Calendar.getInstance());
    }

    private DayWheel(Context context, Calendar now) {
        super(context, numbers(1, now.getActualMaximum(Calendar.DAY_OF_MONTH)),
                now.get(Calendar.DAY_OF_MONTH) - 1);
    }

    /**
     * Sets the number of days to that of the given month (1 to 12) of the given year. A current
     * day past the new end moves to the last day, and the listener hears it.
     */
    public void setYearAndMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        setData(numbers(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }
}
