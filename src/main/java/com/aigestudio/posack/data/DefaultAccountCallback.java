/*
 * Hands the account found by LoadDefaultTask to that task's callback; it runs on the main looper
 * where the task posts it.
 */
package com.aigestudio.posack.data;

import com.aigestudio.posack.model.Chapter;

class DefaultAccountCallback implements Runnable {
    final LoadDefaultTask parent;
    final Chapter account;

    DefaultAccountCallback(LoadDefaultTask task, Chapter account) {
        this.parent = task;
        this.account = account;
    }

    @Override
    public void run() {
        parent.callback.onResult(account);
    }
}
