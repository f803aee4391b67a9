/*
 * Passes the task's bill to its callback; AddTransactionTask posts it to the main-looper handler
 * after the insert.
 */
package com.aigestudio.posack.data;

class AddTransactionCallback implements Runnable {
    final AddTransactionTask parent;

    AddTransactionCallback(AddTransactionTask parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.callback.onResult(parent.transaction);
    }
}
