/*
 * Completes a swipe delete once the repository has deleted the bill. It removes the row at the
 * holder's current position from the activity's bills list and tells the adapter to animate that
 * removal.
 */
package com.aigestudio.posack.activities;

import android.support.v7.widget.RecyclerView;

import com.aigestudio.posack.data.ResultCallback;
import com.aigestudio.posack.model.Bill;

class RemoveItemCallback implements ResultCallback {
    final SwipeCallback touchCallback;
    final RecyclerView.ViewHolder viewHolder;

    RemoveItemCallback(SwipeCallback touchCallback, RecyclerView.ViewHolder viewHolder) {
        this.touchCallback = touchCallback;
        this.viewHolder = viewHolder;
    }

    /**
     * getAdapterPosition() is read when the result arrives, not at swipe time.
     */
    public void removeItem(Bill bill) {
        // The list is changed before the adapter is told, so the second getAdapterPosition still
        // returns the same index because no change has been notified yet.
        touchCallback.activity.bills.remove(viewHolder.getAdapterPosition());
        touchCallback.activity.adapter.notifyItemRemoved(viewHolder.getAdapterPosition());
    }

    @Override
    public void onResult(Object result) {
        removeItem((Bill) result);
    }
}
