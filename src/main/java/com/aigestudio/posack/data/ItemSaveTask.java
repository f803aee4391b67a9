/*
 * Saves one tag entry through the repository's tag DAO, then posts ItemSaveDelivery so the
 * callback receives the same item on the handler's thread.
 */
package com.aigestudio.posack.data;

import com.aigestudio.posack.model.ItemEntry;

@SuppressWarnings("unchecked") class ItemSaveTask<T> implements Runnable {
    final DataRepository manager;
    final ItemEntry item;
    final ResultCallback<T> callback;

    ItemSaveTask(DataRepository manager, ItemEntry item, ResultCallback<T> callback) {
        this.manager = manager;
        this.item = item;
        this.callback = callback;
    }

    @Override public void run() {
        manager.tagDao.save(item);
        manager.handler.post(new ItemSaveDelivery(this));
    }
}
