/*
 * Receives the default account book, keeps it on the activity, shows its title and then requests
 * the book's first 10 transactions for BillListListener to show. Until this runs, book is null and
 * the FAB opens nothing.
 */
package com.aigestudio.posack.activities;

import com.aigestudio.posack.data.ResultCallback;
import com.aigestudio.posack.model.Chapter;

class BookLoadListener implements ResultCallback {
    final PosackActivity activity;

    BookLoadListener(PosackActivity activity) {
        this.activity = activity;
    }

    public void onResult(Chapter result) {
        activity.book = result;
        activity.setTitleText(activity.book.title);
        activity.repository.queryTransactions(activity.book, 0, 10, new BillListListener(this));
    }

    @Override
    public void onResult(Object o) {
        onResult((Chapter) o);
    }
}
