/*
 * ItemLoader posts this to the repository's handler, so the loader's callback receives the
 * finished list on that handler's thread.
 */
package com.aigestudio.posack.data;

import java.util.List;

@SuppressWarnings("unchecked") class ItemListDelivery implements Runnable {
    final ItemLoader loader;
    final List items;

    ItemListDelivery(ItemLoader loader, List items) {
        this.loader = loader;
        this.items = items;
    }

    @Override public void run() {
        loader.callback.onResult(items);
    }
}
