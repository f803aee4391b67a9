/*
 * Receives the children of a newly tapped parent and installs them in the child adapter. In multi
 * mode it first restores each child's flag from the activity's selection map, so choices made
 * under another parent still show as selected.
 */
package com.aigestudio.posack.activities;

import com.aigestudio.posack.data.ResultCallback;
import com.aigestudio.posack.model.ItemEntry;

import java.util.List;

class ParentItemsCallback implements ResultCallback {
    final ParentViewHolder holder;

    ParentItemsCallback(ParentViewHolder holder) {
        this.holder = holder;
    }

    public void updateChildren(List<ItemEntry> items) {
        // In single mode the flags are left as loaded, since ParentViewHolder.onClick has already
        // reset the child selection.
        if (holder.adapter.activity.multi) {
            for (ItemEntry entry : items) {
                // The flag is overwritten either way, so a child whose uuid is not in the map ends
                // up unselected.
                entry.selected = holder.isChildSelected(entry);
            }
        }
        holder.adapter.activity.childAdapter.setItems(items);
    }

    @Override
    public void onResult(Object result) {
        updateChildren((List<ItemEntry>) result);
    }
}
