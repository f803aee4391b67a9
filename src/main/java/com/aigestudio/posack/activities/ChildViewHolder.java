/*
 * Row of the child list, which shows one entry name and handles taps. The last row acts as an add
 * action: a tap highlights it and, 250 ms later through the activity's handler, ChildAddRunnable
 * opens the add screen. Any other row toggles its selected flag and keeps the activity's
 * selectedItems map (uuid to name) in step, either as a multi-selection or as a single selection
 * depending on activity.multi. After each toggle the floating button is animated according to
 * whether the map is empty.
 */
package com.aigestudio.posack.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aigestudio.posack.R;
import com.aigestudio.posack.model.ItemEntry;

class ChildViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final ChildAdapter adapter;

    private TextView label;

    ChildViewHolder(ChildAdapter adapter, View root) {
        super(root);
        this.adapter = adapter;

        // The inflated child layout must itself be a TextView, since the root is cast directly.
        label = (TextView) root;
        label.setOnClickListener(this);
    }

    final void bind() {
        // The entry comes from the holder's current adapter position, so bind relies on that
        // position being valid when the adapter binds it.
        ItemEntry entry = adapter.items.get(getAdapterPosition());
        label.setText(entry.name);
        label.setTextColor(adapter.activity.getColorCompat(entry.selected ? R.color.text_dark : R.color.text_grey));
    }

    @Override
    public void onClick(View v) {
        // Only the last index counts as the add row; with 5 items, a tap on position 4 opens the
        // add screen and positions 0 to 3 toggle selection.
        if (getAdapterPosition() == adapter.getItemCount() - 1) {
            adapter.items.get(getAdapterPosition()).selected = true;
            adapter.notifyItemChanged(getAdapterPosition());
            // The delay lets the highlighted row be drawn before the add screen starts.
            adapter.activity.handler.postDelayed(new ChildAddRunnable(this), 250);
        } else {
            // The old selection is kept so that in single mode its row can be cleared and redrawn.
            adapter.previousPosition = adapter.selectedPosition;
            adapter.selectedPosition = getAdapterPosition();
            ItemEntry entry = adapter.items.get(adapter.selectedPosition);
            entry.selected = !entry.selected;
            adapter.notifyItemChanged(adapter.selectedPosition);

            // In multi mode the map gains or loses just this entry, so other choices stay.
            if (adapter.activity.multi) {
                if (entry.selected) {
                    adapter.activity.selectedItems.put(entry.uuid, entry.name);
                } else {
                    adapter.activity.selectedItems.remove(entry.uuid);
                }
            } else {
                // Single mode keeps one map entry, the tapped one. Its flag is then mirrored onto
                // the old row; if the same row is tapped twice, both steps hit that one entry, so
                // it ends up selected again.
                adapter.activity.selectedItems.clear();
                adapter.activity.selectedItems.put(entry.uuid, entry.name);
                if (adapter.previousPosition != -1) {
                    adapter.items.get(adapter.previousPosition).selected = !entry.selected;
                    adapter.notifyItemChanged(adapter.previousPosition);
                }
            }
            // animateFab gets 0 while at least one entry is chosen and 1 once the map is empty.
            adapter.activity.animateFab(adapter.activity.selectedItems.size() != 0 ?
                    0 : 1);
        }
    }
}
