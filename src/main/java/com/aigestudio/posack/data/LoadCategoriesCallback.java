/*
 * Delivers the list built by LoadCategoriesTask to that task's callback, running on the main
 * looper where it is posted.
 */
package com.aigestudio.posack.data;

import java.util.List;

class LoadCategoriesCallback implements Runnable {
    final LoadCategoriesTask parent;
    final List list;

    LoadCategoriesCallback(LoadCategoriesTask parent, List list) {
        this.parent = parent;
        this.list = list;
    }

    @Override
    public void run() {
        parent.callback.onResult(list);
    }
}
