/*
 * Appends the next page of bills requested by PosackScrollListener to the activity's list and
 * tells the adapter about the inserted range. It then clears the loading flag so the scroll
 * listener can ask for another page.
 */
package com.aigestudio.posack.activities;

import com.aigestudio.posack.data.ResultCallback;
import com.aigestudio.posack.model.Bill;

import java.util.List;

class PageAppendCallback implements ResultCallback {
    final PosackScrollListener scrollListener;

    PageAppendCallback(PosackScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void appendItems(List<Bill> bills) {
        // The count is taken before addAll; with 20 rows and 10 new bills, the adapter is told of
        // 10 inserts starting at 20.
        int start = scrollListener.activity.adapter.getItemCount();
        scrollListener.activity.bills.addAll(bills);
        scrollListener.activity.adapter.notifyItemRangeInserted(start, bills.size());
        // This is the only shown place that clears loading, so the next page is requested only
        // after this page has arrived.
        scrollListener.activity.loading = false;
    }

    @Override
    public void onResult(Object result) {
        appendItems((List<Bill>) result);
    }
}
