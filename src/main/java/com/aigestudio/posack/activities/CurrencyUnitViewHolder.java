/*
 * Row of the currency unit list, holding the name, abbreviation and country views and the Currency
 * it shows. setUnit must be called when the row is bound, because a tap reads unit.selected. The
 * tap asks the activity's currency adapter to set this position to the opposite of the unit's
 * current flag.
 */
package com.aigestudio.posack.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aigestudio.posack.R;
import com.aigestudio.posack.model.Currency;

class CurrencyUnitViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final CurrencyAdapter owner;

    /**
     * Set by setUnit; it stays null until the row is first bound.
     */
    Currency unit;
    TextView nameView, abbrView, countryView;

    public CurrencyUnitViewHolder(CurrencyAdapter owner, View root) {
        super(root);
        this.owner = owner;

        root.setOnClickListener(this);
        nameView = (TextView) root.findViewById(R.id.item_currency_unit_normal_name);
        abbrView = (TextView) root.findViewById(R.id.item_currency_unit_normal_abbr);
        countryView = (TextView) root.findViewById(R.id.item_currency_unit_normal_country);
    }

    void setUnit(Currency unit) {
        this.unit = unit;
    }

    @Override
    public void onClick(View v) {
        // The call goes through owner.activity.currencyAdapter rather than owner, and passes the
        // negated flag, so a tap on a selected unit asks for it to be deselected.
        owner.activity.currencyAdapter.setSelectedPosition(getAdapterPosition(), !unit.selected);
    }
}
