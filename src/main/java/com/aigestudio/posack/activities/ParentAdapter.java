/*
 * Adapter for the left-hand parent list of DoubleListActivity. ParentViewHolder binds each row and
 * handles taps, reading and changing this adapter's items and its two positions. setItems replaces
 * the list, and DoubleListRootCallback calls it on the first load.
 */
package com.aigestudio.posack.activities;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.aigestudio.posack.R;
import com.aigestudio.posack.model.SecureEntity;

import java.util.List;

class ParentAdapter extends RecyclerView.Adapter {
    final DoubleListActivity activity;

    List<SecureEntity> items;
    /**
     * selectedPosition starts at 0 because the first parent is current after the first load;
     * previousPosition is -1 until a tap moves the old selection into it.
     */
    int selectedPosition = 0, previousPosition = -1;

    ParentAdapter(DoubleListActivity activity) {
        this.activity = activity;
    }

    public void setItems(List<SecureEntity> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Returns zero until setItems has supplied a list.
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createParentHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindParent((ParentViewHolder) holder, position);
    }

    public ParentViewHolder createParentHolder(ViewGroup parent, int viewType) {
        return new ParentViewHolder(this, activity.getLayoutInflater().inflate(R.layout.item_double_list_parent, parent, false));
    }

    /**
     * position is not used here. The holder reads its own index through getAdapterPosition().
     */
    public void bindParent(ParentViewHolder holder, int position) {
        holder.bind();
    }
}
