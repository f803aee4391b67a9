/*
 * Bottom popup holding a DatePickerView; finished date strings reach the OnDateSelectListener
 * through DatePopupListener.
 */
package com.aigestudio.posack.views;

import android.content.Context;
import android.view.View;

public class DatePopupWindow extends BottomPopupWindow {
    OnDateSelectListener listener;

    public DatePopupWindow(Context context) {
        super(context);
    }

    @Override
    protected View createContentView() {
        // The listener field is read only when a selection arrives, so it may be set after
        // construction.
        DatePickerView picker = new DatePickerView(context);
        picker.setOnDateChangeListener(new DatePopupListener(this));
        return picker;
    }

    public void setOnDateSelectListener(OnDateSelectListener listener) {
        this.listener = listener;
    }
}
