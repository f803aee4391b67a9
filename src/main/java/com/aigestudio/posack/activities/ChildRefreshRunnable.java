/*
 * Runs on the UI thread after ChildAddRunnable clears the add row's selected flag, and redraws
 * that row in its unselected colour.
 */
package com.aigestudio.posack.activities;

class ChildRefreshRunnable implements Runnable {
    final ChildAddRunnable runnable;

    ChildRefreshRunnable(ChildAddRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        // The position is read again here, at run time, through the runnable's holder.
        runnable.holder.adapter.notifyItemChanged(runnable.holder.getAdapterPosition());
    }
}
