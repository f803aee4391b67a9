/*
 * Holds one row view of the currency list together with the CurrencyAdapter that created it.
 */
package com.aigestudio.posack.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class AdapterViewHolder extends RecyclerView.ViewHolder {
    final CurrencyAdapter owner;

    public AdapterViewHolder(CurrencyAdapter owner, View root) {
        super(root);
        this.owner = owner;
    }
}
