/*
 * Row of the location result list. On a tap it writes its title and address into the activity's
 * search box as one line.
 */
package com.aigestudio.posack.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aigestudio.posack.R;

class LocationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final LocationActivity activity;

    LinearLayout container;
    TextView titleView, addressView;

    public LocationViewHolder(LocationActivity activity, View root) {
        super(root);
        this.activity = activity;

        // The inflated row root must be a LinearLayout, since it is cast and used as the click
        // target.
        container = (LinearLayout) root;
        container.setOnClickListener(this);
        titleView = (TextView) root.findViewById(R.id.item_location_title);
        addressView = (TextView) root.findViewById(R.id.item_location_address);
    }

    @Override
    public void onClick(View v) {
        // The text comes from the row's views, so it holds whatever was last bound; a title "A"
        // with address "B" gives "A, 地址:B".
        activity.searchEditText.setText(titleView.getText() + ", " + "地址:" + addressView.getText());
    }
}
