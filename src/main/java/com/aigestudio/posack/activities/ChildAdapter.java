package com.aigestudio.posack.activities;

import android.support.v7.widget.dl;
import android.support.v7.widget.el;
import android.view.ViewGroup;

import com.aigestudio.posack.R;
import com.aigestudio.posack.model.ItemEntry;

import java.util.List;

class ChildAdapter extends dl {
    final DoubleListActivity activity;

    List<ItemEntry> items;
    /**
     * -1 means no row. Both fields are set by ChildViewHolder clicks and cleared by reset.
     */
    int selectedPosition = -1, previousPosition = -1;

    ChildAdapter(DoubleListActivity activity) {
        this.activity = activity;
    }

    void setItems(List<ItemEntry> i) {
        this.items = i;
        c();
    }

    /**
     * Drops every child selection and calls animateFab(1), the same value ChildViewHolder passes
     * when selectedItems becomes empty.
     */
    final void reset() {
        previousPosition = -1;
        selectedPosition = -1;
        activity.selectedItems.clear();
        activity.animateFab(1);
    }

    @Override
    public int a() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public el a(ViewGroup parent, int viewType) {
        return createChildHolder(parent, viewType);
    }

    @Override
    public void a(el holder, int position) {
        bindChild((ChildViewHolder) holder, position);
    }

    public ChildViewHolder createChildHolder(ViewGroup parent, int viewType) {
        return new ChildViewHolder(this, activity.getLayoutInflater().inflate(R.layout.item_double_list_child, parent, false));
    }

    /**
     * position is not used here. The holder reads its own index through e().
     */
    public void bindChild(ChildViewHolder holder, int position) {
        holder.bind();
    }
}
