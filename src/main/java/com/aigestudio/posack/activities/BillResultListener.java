/*
 * Runs once a new bill has been stored: it resets the paging offset to 0 and asks the repository
 * again for the book's first 10 transactions, whose result BillReloadListener puts on screen.
 */
package com.aigestudio.posack.activities;

import com.aigestudio.posack.data.ResultCallback;
import com.aigestudio.posack.model.Bill;

class BillResultListener implements ResultCallback {
    final PosackActivity activity;

    BillResultListener(PosackActivity activity) {
        this.activity = activity;
    }

    public void onResult(Bill result) {
        activity.pageOffset = 0;
        activity.repository.queryTransactions(
                activity.book, 0, 10, new BillReloadListener(this));
    }

    @Override
    public void onResult(Object o) {
        onResult((Bill) o);
    }
}
