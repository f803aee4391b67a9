package com.aigestudio.posack.activities;

import android.content.Intent;

class ChildAddRunnable implements Runnable {
    final ChildViewHolder holder;

    ChildAddRunnable(ChildViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // The titles of the current list and of the parent are passed on. The result returns under
        // request code 273.
        Intent intent = new Intent(holder.adapter.activity, ChildAddActivity.class);
        intent.putExtra("KEY_TITLE_LEFT", holder.adapter.activity.getTitleText());
        intent.putExtra("KEY_TITLE_RIGHT", holder.adapter.activity.parentItem.label);
        holder.adapter.activity.startActivityForResult(intent, 273);
        // getAdapterPosition() is read at run time, after the 250 ms delay, to clear the flag that
        // was set on the tap.
        holder.adapter.items.get(holder.getAdapterPosition()).selected = false;

        // Posted to the UI thread, whichever thread the handler runs on.
        holder.adapter.activity.runOnUiThread(new ChildRefreshRunnable(this));
    }
}
