package com.aigestudio.posack.data;

class DefaultAccountCallback implements Runnable {
    final LoadDefaultTask parent;

    DefaultAccountCallback(LoadDefaultTask task) {
        this.parent = task;
    }

    @Override
    public void run() {
        // Looks up the account whose selected flag is stored as "1".
        parent.callback.onResult(parent.manager.accountDao.findAccount("d9e7a1ff0d9551b9", "1"));
    }
}
