/*
 * Hands the list built by CurrencyListTask to that task's callback after it is posted to the
 * main-looper handler.
 */
package com.aigestudio.posack.data;

import java.util.List;

class CurrencyListCallback implements Runnable {
    final CurrencyListTask task;
    final List list;

    CurrencyListCallback(CurrencyListTask task, List list) {
        this.task = task;
        this.list = list;
    }

    @Override
    public void run() {
        task.callback.onResult(list);
    }
}
