/*
 * Passes the deleted bill back to its task's callback once posted to the main-looper handler.
 */
package com.aigestudio.posack.data;

class DeleteTransactionCallback implements Runnable {
    final DeleteTransactionTask parent;

    DeleteTransactionCallback(DeleteTransactionTask parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.callback.onResult(parent.transaction);
    }
}
