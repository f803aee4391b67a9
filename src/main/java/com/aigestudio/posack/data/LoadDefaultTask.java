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
        // Looks up the account whose selected flag is stored as "1" here on the worker;
        // DefaultAccountCallback hands it on on the main looper.
        manager.handler.post(new DefaultAccountCallback(this, manager.accountDao.findAccount("d9e7a1ff0d9551b9", "1")));
    }
}
