// Stand-in for the maker's wheel picker library (com.aigestudio.wheel): the second wheel.
package com.aigestudio.wheel.widgets;

import android.content.Context;

import com.aigestudio.wheel.core.AbstractWheelPicker;

import java.util.Calendar;

/**
 * Wheel of seconds 00 to 59, starting at the current second.
 */
public class SecondWheel extends AbstractWheelPicker {
    public SecondWheel(Context context) {
        super(context, numbers(0, 59), Calendar.getInstance().get(Calendar.SECOND));
    }
}
