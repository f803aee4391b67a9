/*
 * Handles the reloaded first page after a bill is added: the new list replaces the activity's
 * bills and is pushed to the adapter, reaching the activity through its BillResultListener.
 */
package com.aigestudio.posack.activities;

import com.aigestudio.posack.data.ResultCallback;

import java.util.List;

class BillReloadListener implements ResultCallback {
    final BillResultListener parent;

    BillReloadListener(BillResultListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(Object o) {
        onResult((List) o);
    }

    public void onResult(List result) {
        parent.activity.bills = result;
        parent.activity.adapter.setItems(parent.activity.bills);
    }
}
