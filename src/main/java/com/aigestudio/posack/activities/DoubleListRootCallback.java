/*
 * Handles the first load of DoubleListActivity. It receives the parent list, makes the first
 * parent current, fills the parent adapter, then asks the repository for that parent's children,
 * which ChildListForwardCallback passes on to the child adapter.
 */
package com.aigestudio.posack.activities;

import com.aigestudio.posack.data.ResultCallback;
import com.aigestudio.posack.model.SecureEntity;

import java.util.List;

class DoubleListRootCallback implements ResultCallback {
    final DoubleListActivity activity;

    DoubleListRootCallback(DoubleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        bindRootList((List<SecureEntity>) result);
    }

    public void bindRootList(List<SecureEntity> parents) {
        // The list must hold at least one parent, because get(0) fails on an empty list. This
        // choice matches ParentAdapter starting with selectedPosition 0.
        activity.parentItem = parents.get(0);
        activity.parentAdapter.setItems(parents);
        // Children are loaded only after parentItem is set, since the query uses its uuid.
        activity.repository.loadNames(activity.type, activity.parentItem.uuid, new ChildListForwardCallback(this));
    }
}
