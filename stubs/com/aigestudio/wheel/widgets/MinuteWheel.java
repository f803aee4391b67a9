// Stand-in for the maker's wheel picker library (com.aigestudio.wheel): the minute wheel.
package com.aigestudio.wheel.widgets;

import android.content.Context;

import com.aigestudio.wheel.core.AbstractWheelPicker;

import java.util.Calendar;

/**
 * Wheel of minutes 00 to 59, starting at the current minute.
 */
public class MinuteWheel extends AbstractWheelPicker {
    public MinuteWheel(Context context) {
        super(context, numbers(0, 59), Calendar.getInstance().get(Calendar.MINUTE));
    }
}
