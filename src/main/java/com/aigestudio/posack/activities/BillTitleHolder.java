package com.aigestudio.posack.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aigestudio.posack.R;

/**
 * Holds the header text view for view type 1 rows; the adapter fills it from headerTitle.
 */
class BillTitleHolder extends RecyclerView.ViewHolder {
    final BillAdapter adapter;
    TextView divisionView;

    public BillTitleHolder(BillAdapter adapter, View v) {
        super(v);
        this.adapter = adapter;
        divisionView = (TextView) v.findViewById(R.id.item_bill_division_tv);
    }
}
