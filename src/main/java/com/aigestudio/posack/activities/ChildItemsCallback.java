/*
 * Receives the child list loaded by ChildLoadCallback and replaces the child adapter's contents
 * with it, which triggers a full refresh.
 */
package com.aigestudio.posack.activities;

import com.aigestudio.posack.data.ResultCallback;
import com.aigestudio.posack.model.ItemEntry;

import java.util.List;

class ChildItemsCallback implements ResultCallback {
    final ChildLoadCallback parent;

    ChildItemsCallback(ChildLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(Object result) {
        // The result is cast unchecked, so the repository must deliver a List of ItemEntry here.
        setChildItems((List<ItemEntry>) result);
    }

    public void setChildItems(List<ItemEntry> items) {
        parent.activity.childAdapter.setItems(items);
    }
}
