/*
 * Shows currencies for CurrencyActivity, with type 0 rows as selectable entries and type 1 rows as
 * section titles whose text is the entry's abbr. It tracks the current and previous selected
 * positions so a new selection clears the old one, and writes the chosen currency back to the
 * activity.
 */
package com.aigestudio.posack.activities;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aigestudio.posack.R;
import com.aigestudio.posack.model.Currency;

import java.util.List;

class CurrencyAdapter extends RecyclerView.Adapter {
    private List<Currency> currencies;
    /**
     * Both start at -1, meaning nothing has been selected yet.
     */
    private int previousPosition = -1;
    private int selectedPosition = -1;
    final CurrencyActivity activity;

    public CurrencyAdapter(CurrencyActivity activity, List<Currency> units) {
        this.activity = activity;
        currencies = units;
    }

    @Override
    public int getItemCount() {
        return currencies == null ? 0 : currencies.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The currency's type doubles as the view type: 0 for a unit row, 1 for a title.
        return currencies.get(position).type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        switch (viewType) {
            case 0:
                vh = new CurrencyUnitViewHolder(this,
                        activity.getLayoutInflater().inflate(R.layout.item_currency_unit_normal, parent, false));
                break;

            case 1:
                vh = new AdapterViewHolder(this,
                        activity.getLayoutInflater().inflate(R.layout.item_currency_unit_title, parent, false));
                break;
        }

        return vh;
    }

    /**
     * Trace: a first call (3, true) leaves previous at -1, sets selected to 3 and marks item 3.
     * Then (5, true) moves previous to 3, clears item 3 and marks item 5. Calling (5, true) again
     * sets previous to 5, clears item 5 and then marks it again, so it stays selected; (5, false)
     * leaves it cleared. selectedCurrency is set whatever isSelected is.
     */
    public void setSelectedPosition(int position, boolean isSelected) {
        activity.selectedCurrency = currencies.get(position);

        if (selectedPosition != previousPosition) {
            previousPosition = selectedPosition;
        }

        if (selectedPosition != position) {
            selectedPosition = position;
        }

        if (previousPosition != -1) {
            notifyItemChanged(previousPosition);
            currencies.get(previousPosition).selected = false;
        }

        if (selectedPosition != -1) {
            notifyItemChanged(selectedPosition);
            currencies.get(selectedPosition).selected = isSelected;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int i) {
        Currency unit = currencies.get(i);

        if (vh instanceof CurrencyUnitViewHolder) {
            ((CurrencyUnitViewHolder) vh).setUnit(unit);
            // Selected entries use the dark text color, all others grey.
            int textColor = activity.getResources().getColor(unit.selected ? R.color.text_dark : R.color.text_grey);
            ((CurrencyUnitViewHolder) vh).nameView.setTextColor(textColor);
            ((CurrencyUnitViewHolder) vh).abbrView.setTextColor(textColor);
            ((CurrencyUnitViewHolder) vh).countryView.setTextColor(textColor);
            ((CurrencyUnitViewHolder) vh).nameView.setText(unit.name);
            ((CurrencyUnitViewHolder) vh).abbrView.setText(unit.abbr);
            ((CurrencyUnitViewHolder) vh).countryView.setText(unit.country);
        } else if (vh instanceof AdapterViewHolder) {
            // title
            TextView divisionView = (TextView) vh.itemView;
            divisionView.setText(unit.abbr);

            // Only a title at position 0 gets the extra layout_space top margin; a recycled title
            // loses it again.
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) divisionView.getLayoutParams();
            lp.topMargin = i == 0 ? activity.getResources().getDimensionPixelSize(R.dimen.layout_space) : 0;
            divisionView.setLayoutParams(lp);
        }
    }
}
