/*
 * Inserts one bill on the executor thread, then posts AddTransactionCallback to the repository's
 * main-looper handler, so the callback sees the bill only after the insert returns.
 */
package com.aigestudio.posack.data;

import com.aigestudio.posack.model.Bill;

class AddTransactionTask implements Runnable {
    final DataRepository manager;
    final Bill transaction;
    final ResultCallback callback;

    AddTransactionTask(DataRepository manager, Bill transaction, ResultCallback callback) {
        this.manager = manager;
        this.transaction = transaction;
        this.callback = callback;
    }

    @Override
    public void run() {
        manager.transactionDao.insert(transaction);
        manager.handler.post(new AddTransactionCallback(this));
    }
}
