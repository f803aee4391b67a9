/*
 * Gives the saved item to the save task's callback when run on the repository handler.
 */
package com.aigestudio.posack.data;

@SuppressWarnings("unchecked") class ItemSaveDelivery implements Runnable {
    final ItemSaveTask task;

    ItemSaveDelivery(ItemSaveTask task) {
        this.task = task;
    }

    @Override public void run() {
        task.callback.onResult(task.item);
    }
}
