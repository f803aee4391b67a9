/*
 * Bottom popup with a three-column keypad for typing an amount; AmountKeyClickListener edits
 * buffer and notifies the registered listener.
 */
package com.aigestudio.posack.views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.aigestudio.posack.R;

public class AmountPopupWindow extends BottomPopupWindow {
    /**
     * Read in row order across three columns; the grid position of a tapped cell indexes this
     * array.
     */
    static final String[] keys = new String[]{"7", "8", "9", "4", "5", "6", "1", "2", "3", ".", "0", "del"};

    StringBuilder buffer = new StringBuilder();
    OnAmountChangeListener listener;

    public AmountPopupWindow(Context context) {
        super(context);
    }

    @Override
    protected View createContentView() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.view_amounts_item, keys);
        GridView grid = new GridView(context);
        grid.setNumColumns(3);
        grid.setGravity(Gravity.CENTER);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AmountKeyClickListener(this));
        return grid;
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        this.listener = listener;
    }
}
