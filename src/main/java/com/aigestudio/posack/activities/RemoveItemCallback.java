package com.aigestudio.posack.activities;

import android.support.v7.widget.el;

import com.aigestudio.posack.data.ResultCallback;
import com.aigestudio.posack.model.Bill;

class RemoveItemCallback implements ResultCallback {
    final SwipeCallback touchCallback;
    final el viewHolder;

    RemoveItemCallback(SwipeCallback touchCallback, el viewHolder) {
        this.touchCallback = touchCallback;
        this.viewHolder = viewHolder;
    }

    /**
     * e() is read when the result arrives, not at swipe time.
     */
    public void removeItem(Bill bill) {
        touchCallback.activity.bills.remove(viewHolder.e());
        touchCallback.activity.adapter.d(viewHolder.e());
    }

    @Override
    public void onResult(Object result) {
        removeItem((Bill) result);
    }
}
