/*
 * Adapter for the right-hand list of DoubleListActivity, showing the child entries of the parent
 * currently picked on the left. Its list is replaced wholesale by setItems, which the load
 * callbacks call after the repository answers. Rows are bound by ChildViewHolder, which reads and
 * changes this adapter's items and positions and the activity's selectedItems map.
 */
package com.aigestudio.posack.activities;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.aigestudio.posack.R;
import com.aigestudio.posack.model.ItemEntry;

import java.util.List;

class ChildAdapter extends RecyclerView.Adapter {
    final DoubleListActivity activity;

    List<ItemEntry> items;
    /**
     * Both positions start at -1, meaning no child has been tapped yet; ChildViewHolder moves
     * selectedPosition into previousPosition on each tap.
     */
    int selectedPosition = -1, previousPosition = -1;

    ChildAdapter(DoubleListActivity activity) {
        this.activity = activity;
    }

    void setItems(List<ItemEntry> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Puts the adapter back to the no-selection state: both positions go to -1, the activity's
     * selection map is emptied, and animateFab gets 1, the same value ChildViewHolder passes when
     * the map is empty.
     */
    final void reset() {
        previousPosition = -1;
        selectedPosition = -1;
        activity.selectedItems.clear();
        activity.animateFab(1);
    }

    @Override
    public int getItemCount() {
        // Before the first setItems the list is null, so the view sees an empty list rather than
        // failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createChildHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindChild((ChildViewHolder) holder, position);
    }

    public ChildViewHolder createChildHolder(ViewGroup parent, int viewType) {
        return new ChildViewHolder(this, activity.getLayoutInflater().inflate(R.layout.item_double_list_child, parent, false));
    }

    /**
     * position is not used here. The holder reads its own index through getAdapterPosition().
     */
    public void bindChild(ChildViewHolder holder, int position) {
        holder.bind();
    }
}
