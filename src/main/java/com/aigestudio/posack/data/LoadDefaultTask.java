package com.aigestudio.posack.data;

class LoadDefaultTask implements Runnable {

    final DataRepository manager;
    final ResultCallback callback;

    LoadDefaultTask(DataRepository manager, ResultCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Only posts; the account lookup runs in DefaultAccountCallback on the main looper.
        manager.handler.post(new DefaultAccountCallback(this));
    }
}
