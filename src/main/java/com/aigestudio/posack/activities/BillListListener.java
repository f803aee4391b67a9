/*
 * Receives the first page of bills for the loaded book, stores it on the activity and hands the
 * same list to the bill adapter, reaching the activity through the BookLoadListener that created
 * it.
 */
package com.aigestudio.posack.activities;

import com.aigestudio.posack.data.ResultCallback;

import java.util.List;

class BillListListener implements ResultCallback {
    final BookLoadListener bookListener;

    BillListListener(BookLoadListener bookListener) {
        this.bookListener = bookListener;
    }

    @Override
    public void onResult(Object o) {
        onResult((List) o);
    }

    public void onResult(List result) {
        bookListener.activity.bills = result;
        bookListener.activity.adapter.setItems(bookListener.activity.bills);
    }
}
