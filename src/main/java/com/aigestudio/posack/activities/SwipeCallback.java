/*
 * Swipe-to-delete handler for the bill list of PosackActivity. Rows of type BillTitleHolder do not
 * move when swiped and trigger no delete; other rows send their bill to the repository, and
 * RemoveItemCallback removes the row once the result arrives. Dragging is passed through to the
 * superclass but onMove refuses every reorder.
 */
package com.aigestudio.posack.activities;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.aigestudio.posack.model.Bill;

class SwipeCallback extends ItemTouchHelper.SimpleCallback {
    final PosackActivity activity;

    /**
     * The drag and swipe direction flags go straight to ItemTouchHelper.SimpleCallback.
     */
    SwipeCallback(PosackActivity activity, int dirDrag, int dirSwipe) {
        super(dirDrag, dirSwipe);
        this.activity = activity;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // 跳过标头
        if (!(viewHolder instanceof BillTitleHolder)) {
            // Only non-title rows are drawn with the swipe offset, so a title row stays in place
            // while swiped.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning false tells ItemTouchHelper that no move took place, so rows are never
        // reordered.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        if (!(viewHolder instanceof BillTitleHolder)) {
            // The bill is looked up by the holder's position at swipe time; the row stays in the
            // list until RemoveItemCallback runs.
            Bill bill = activity.bills.get(viewHolder.getAdapterPosition());
            activity.repository.deleteTransaction(bill, new RemoveItemCallback(this, viewHolder));
        }
    }
}
