/*
 * Looks up every view of a normal bill row once, when the holder is created, so BillAdapter can
 * set texts, colors, visibility and margins on each bind without further findViewById calls.
 */
package com.aigestudio.posack.activities;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aigestudio.posack.R;

class BillItemHolder extends RecyclerView.ViewHolder {
    final BillAdapter adapter;
    TextView categoryView;
    TextView currencyAbbrView;
    TextView currencyNameView;
    TextView timeView;
    TextView memberView;
    TextView amountView;
    TextView locationView;
    TextView textView;
    /**
     * An AppCompatTextView so BillAdapter can tint its background through
     * setSupportBackgroundTintList.
     */
    AppCompatTextView flagView;
    LinearLayout locationLayout;
    LinearLayout textLayout;
    /**
     * BillAdapter casts this view's layout params to RecyclerView.LayoutParams, so it has to be
     * the inflated row's root.
     */
    LinearLayout rootLayout;
    View lineView;

    public BillItemHolder(BillAdapter adapter, View v) {
        super(v);
        this.adapter = adapter;
        // Each cast must match the view type in item_bill_normal, or construction throws
        // ClassCastException.
        timeView = (TextView) v.findViewById(R.id.item_bill_time_tv);
        categoryView = (TextView) v.findViewById(R.id.item_bill_category_tv);
        amountView = (TextView) v.findViewById(R.id.item_bill_amounts_tv);
        currencyAbbrView = (TextView) v.findViewById(R.id.item_bill_currency_abbr_tv);
        currencyNameView = (TextView) v.findViewById(R.id.item_bill_currency_name_tv);
        memberView = (TextView) v.findViewById(R.id.item_bill_member_tv);
        flagView = (AppCompatTextView) v.findViewById(R.id.item_bill_flag_tv);
        locationView = (TextView) v.findViewById(R.id.item_bill_location_tv);
        textView = (TextView) v.findViewById(R.id.item_bill_text_tv);
        locationLayout = (LinearLayout) v.findViewById(R.id.item_bill_location_ll);
        textLayout = (LinearLayout) v.findViewById(R.id.item_bill_text_ll);
        lineView = v.findViewById(R.id.item_bill_line);
        rootLayout = (LinearLayout) v.findViewById(R.id.item_bill_root_ll);
    }
}
