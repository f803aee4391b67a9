/*
 * Row of the parent list, which shows one label and makes a tapped parent the current one. A tap
 * clears the child selection in single mode, toggles the new and previous parent rows, sets the
 * activity's parentItem, and loads that parent's children, which ParentItemsCallback hands to the
 * child adapter. isChildSelected lets that callback keep multi-mode choices across parents by
 * matching uuids against the activity's selectedItems keys.
 */
package com.aigestudio.posack.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aigestudio.posack.R;
import com.aigestudio.posack.model.ItemEntry;
import com.aigestudio.posack.model.SecureEntity;

class ParentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final ParentAdapter adapter;

    private TextView label;

    ParentViewHolder(ParentAdapter adapter, View root) {
        super(root);
        this.adapter = adapter;

        // The inflated parent layout must be a TextView, since the root is cast directly.
        label = (TextView) root;
        label.setOnClickListener(this);
    }

    /**
     * Scans the selection map's keys for one equal to the entry's uuid and stops at the first
     * match; an empty map gives false.
     */
    boolean isChildSelected(ItemEntry entry) {
        boolean selected = false;
        for (String key : adapter.activity.selectedItems.keySet()) {
            if (key.equals(entry.uuid)) {
                selected = true;
                break;
            }
        }
        return selected;
    }

    final void bind() {
        SecureEntity entry = adapter.items.get(getAdapterPosition());
        label.setText(entry.label);
        // Dark text for the current parent, grey for the others.
        label.setTextColor(adapter.activity.getColorCompat(entry.selected ? R.color.text_dark : R.color.text_grey));
    }

    @Override
    public void onClick(View v) {
        // In single mode, switching parents drops the child choice, so at most one child across
        // all parents can be chosen.
        if (!adapter.activity.multi) adapter.activity.childAdapter.reset();
        // On the first tap previousPosition becomes 0, the parent chosen at load, so the index
        // read from it below is never -1 here.
        adapter.previousPosition = adapter.selectedPosition;
        adapter.selectedPosition = getAdapterPosition();

        SecureEntity parent = adapter.items.get(adapter.selectedPosition);
        // Both rows are toggled, not set: tapping parent 2 while 0 is current turns 2 on and 0
        // off, while tapping the current parent toggles it twice and leaves it selected.
        parent.selected = !parent.selected;
        adapter.activity.parentItem = parent;
        adapter.notifyItemChanged(adapter.selectedPosition);
        SecureEntity previous = adapter.items.get(adapter.previousPosition);
        previous.selected = !previous.selected;
        adapter.notifyItemChanged(adapter.previousPosition);
        // 查询并设置其下层节点
        adapter.activity.repository.loadNames(adapter.activity.type, parent.uuid, new ParentItemsCallback(this));
    }
}
