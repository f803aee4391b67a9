/*
 * Binds a list of Bill rows to a RecyclerView for PosackActivity, using each bill's viewType to
 * choose between a full bill row and a header row. setItems swaps the whole list and refreshes
 * every row. For a bill row, onBindViewHolder formats the amount with the activity's two size
 * spans, hides empty location and remark sections, sets group margins, and colors and labels the
 * row as expense when type is 0 or income otherwise.
 */
package com.aigestudio.posack.activities;

import android.content.res.ColorStateList;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.aigestudio.posack.R;
import com.aigestudio.posack.model.Bill;
import com.aigestudio.posack.util.AppUtils;

import java.util.List;
import java.util.Locale;

/**
 * Holds the activity to reach its layout inflater, its shared amount spans and its color and
 * string helpers.
 */
class BillAdapter extends RecyclerView.Adapter {
    final PosackActivity activity;
    /**
     * Null until setItems is first called; getItemCount reports 0 in that state, so no rows are
     * requested.
     */
    private List<Bill> items;

    BillAdapter(PosackActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The value returned here is the viewType passed to onCreateViewHolder: 0 builds a
        // BillItemHolder and 1 a BillTitleHolder.
        return items.get(position).viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;

        switch (viewType) {
            case 0:
                vh = new BillItemHolder(this,
                        activity.getLayoutInflater().inflate(R.layout.item_bill_normal, parent, false));
                break;

            case 1:
                vh = new BillTitleHolder(this,
                        activity.getLayoutInflater().inflate(R.layout.item_bill_title, parent, false));
                break;
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int i) {
        // Both holder types read the same bill; title rows use only headerTitle.
        Bill bill = items.get(i);
        if (vh instanceof BillItemHolder) {
            // Shows the text between the first space and the last colon, so "2016-05-01 12:30:45"
            // shows "12:30". date must contain both characters, or substring throws.
            int beginIndex = bill.date.indexOf(" ");
            int endIndex = bill.date.lastIndexOf(":");
            ((BillItemHolder) vh).timeView.setText(bill.date.substring(beginIndex + 1, endIndex));
            ((BillItemHolder) vh).categoryView.setText(bill.category);
            // The amount always has two decimals, so the last two characters are the fraction:
            // 12.5 becomes "12.50", bigSpan covers "12." and smallSpan covers "50".
            String amount = String.format(Locale.getDefault(), "%.2f", bill.amount);
            SpannableString ss = new SpannableString(amount);
            ss.setSpan(activity.bigSpan, 0, amount.length() - 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(activity.smallSpan, amount.length() - 2, amount.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ((BillItemHolder) vh).amountView.setText(ss);
            ((BillItemHolder) vh).currencyAbbrView.setText(bill.currency.abbr);
            ((BillItemHolder) vh).currencyNameView.setText(bill.currency.name);
            ((BillItemHolder) vh).memberView.setText(bill.member);

            // gone location_ll if location is empty
            if (TextUtils.isEmpty(bill.location)) {
                ((BillItemHolder) vh).locationLayout.setVisibility(View.GONE);
            } else {
                ((BillItemHolder) vh).locationLayout.setVisibility(View.VISIBLE);
                ((BillItemHolder) vh).locationView.setText(bill.location);
            }

            // gone text_ll if text is empty
            if (TextUtils.isEmpty(bill.remark)) {
                ((BillItemHolder) vh).textLayout.setVisibility(View.GONE);
                ((BillItemHolder) vh).lineView.setVisibility(View.GONE);
            } else {
                ((BillItemHolder) vh).textLayout.setVisibility(View.VISIBLE);
                ((BillItemHolder) vh).lineView.setVisibility(View.VISIBLE);
                ((BillItemHolder) vh).textView.setText(bill.remark);
            }

            // top margin
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) ((BillItemHolder) vh).rootLayout.getLayoutParams();
            // A bill marked firstInGroup gets no top margin and every other bill gets 16dp;
            // separately, the last bill gets 16dp below and all others none.
            if (bill.firstInGroup) {
                lp.topMargin = 0;
            } else {
                lp.topMargin = AppUtils.dipToPx(activity, 16f);
            }

            // bottom margin
            if (bill.last) {
                lp.bottomMargin = AppUtils.dipToPx(activity, 16f);
            } else {
                lp.bottomMargin = 0;
            }

            // kind
            if (bill.type == 0) {
                // expand
                ((BillItemHolder) vh).timeView.setTextColor(activity.getColorCompat(R.color.text_bill_item_expand_main));
                ((BillItemHolder) vh).categoryView.setTextColor(activity.getColorCompat(R.color.text_bill_item_expand_sub));
                ((BillItemHolder) vh).amountView.setTextColor(activity.getColorCompat(R.color.text_bill_item_expand_main));
                ((BillItemHolder) vh).flagView.setSupportBackgroundTintList(ColorStateList.valueOf(activity.getColorCompat(R.color.text_bill_item_expand_main)));
                ((BillItemHolder) vh).flagView.setText(activity.getStringById(R.string.bill_flag_expand));
            } else {
                // income
                ((BillItemHolder) vh).timeView.setTextColor(activity.getColorCompat(R.color.text_bill_item_income_main));
                ((BillItemHolder) vh).categoryView.setTextColor(activity.getColorCompat(R.color.text_bill_item_income_sub));
                ((BillItemHolder) vh).amountView.setTextColor(activity.getColorCompat(R.color.text_bill_item_income_main));
                ((BillItemHolder) vh).flagView.setSupportBackgroundTintList(ColorStateList.valueOf(activity.getColorCompat(R.color.text_bill_item_income_main)));
                ((BillItemHolder) vh).flagView.setText(activity.getStringById(R.string.bill_flag_income));
            }
        } else if (vh instanceof BillTitleHolder) {
            ((BillTitleHolder) vh).divisionView.setText(bill.headerTitle);
        }
    }

    /**
     * Stores the list reference as given and redraws every row; the listeners pass activity.bills
     * here, so adapter and activity refer to one list.
     */
    public void setItems(List<Bill> bills) {
        items = bills;
        notifyDataSetChanged();
    }
}
