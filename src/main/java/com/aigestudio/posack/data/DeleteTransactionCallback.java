package com.aigestudio.posack.data;

class DeleteTransactionCallback implements Runnable {
    final DeleteTransactionTask parent;

    DeleteTransactionCallback(DeleteTransactionTask p1) {
        parent = p1;
    }

    @Override
    public void run() {
        // Passes back the Bill object that was deleted.
        parent.callback.onResult(parent.transaction);
    }
}
