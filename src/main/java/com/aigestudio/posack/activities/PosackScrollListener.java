/*
 * Loads bills page by page as the list scrolls. Each scroll event compares the item count with the
 * last visible position, and near the end it asks the repository for the next 10 transactions of
 * the activity's book. The loading flag, set here and cleared by PageAppendCallback, keeps
 * requests from overlapping.
 */
package com.aigestudio.posack.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.LinearLayoutManager;

class PosackScrollListener extends RecyclerView.OnScrollListener {
    final PosackActivity activity;
    final LinearLayoutManager layoutManager;

    PosackScrollListener(PosackActivity activity, LinearLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The item count and last visible position are stored on the activity, so other code reads
        // the values from the latest scroll.
        activity.totalCount = layoutManager.getItemCount();
        activity.pageIndex = layoutManager.findLastVisibleItemPosition();
        // A page is fetched when the remaining rows fit within pageSize; for example with 30
        // items, a pageSize of 5 and row 26 last visible, 30 <= 31 starts a load.
        if (!activity.loading && (activity.totalCount <= activity.pageIndex + activity.pageSize)) {
            // The offset moves forward before the query, so each request starts 10 rows after the
            // previous one.
            activity.pageOffset += 10;
            activity.repository.queryTransactions(activity.book, activity.pageOffset, 10, new PageAppendCallback(this));
            activity.loading = true;
        }
    }
}
