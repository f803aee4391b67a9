/*
 * Deletes one bill row by its uuid on the executor thread, then posts DeleteTransactionCallback to
 * the main-looper handler, so the callback receives the same Bill afterwards.
 */
package com.aigestudio.posack.data;

import com.aigestudio.posack.model.Bill;

class DeleteTransactionTask implements Runnable {
    final DataRepository manager;
    final Bill transaction;
    final ResultCallback callback;

    DeleteTransactionTask(DataRepository manager, Bill transaction, ResultCallback callback) {
        this.manager = manager;
        this.transaction = transaction;
        this.callback = callback;
    }

    @Override
    public void run() {
        manager.transactionDao.delete(transaction);
        manager.handler.post(new DeleteTransactionCallback(this));
    }
}
