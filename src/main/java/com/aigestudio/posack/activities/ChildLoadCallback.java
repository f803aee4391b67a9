/*
 * Called with a newly added child entry. It responds by reloading the whole child list for the
 * current parent, then hands the list to ChildItemsCallback.
 */
package com.aigestudio.posack.activities;

import com.aigestudio.posack.data.ResultCallback;
import com.aigestudio.posack.model.ItemEntry;

class ChildLoadCallback implements ResultCallback {
    final DoubleListActivity activity;

    ChildLoadCallback(DoubleListActivity activity) {
        this.activity = activity;
    }

    public void loadChildren(ItemEntry newChild) {
        // The query is keyed on activity.type and the uuid of activity.parentItem, so it reloads
        // whichever parent is current when the result arrives.
        activity.repository.loadNames(activity.type, activity.parentItem.uuid, new ChildItemsCallback(this));
    }

    @Override
    public void onResult(Object result) {
        loadChildren((ItemEntry) result);
    }
}
