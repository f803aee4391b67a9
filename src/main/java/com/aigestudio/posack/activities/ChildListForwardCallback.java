/*
 * Second step of the DoubleListRootCallback load: it receives the children of the first parent and
 * installs them in the activity's child adapter.
 */
package com.aigestudio.posack.activities;

import com.aigestudio.posack.data.ResultCallback;
import com.aigestudio.posack.model.ItemEntry;

import java.util.List;

class ChildListForwardCallback implements ResultCallback {
    final DoubleListRootCallback parent;

    ChildListForwardCallback(DoubleListRootCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(Object result) {
        forwardChildren((List<ItemEntry>) result);
    }

    /**
     * setItems replaces the list and calls notifyDataSetChanged, so any earlier child rows are
     * discarded.
     */
    public void forwardChildren(List<ItemEntry> children) {
        parent.activity.childAdapter.setItems(children);
    }
}
