package com.aigestudio.posack.data;

import java.util.List;

/**
 * Delivers the page, header rows included, on the main looper.
 */
class QueryTransactionsCallback implements Runnable {
    final QueryTransactionsTask parent;
    final List list;

    QueryTransactionsCallback(QueryTransactionsTask p1, List list) {
        parent = p1;
        this.list = list;
    }

    @Override
    public void run() {
        parent.callback.onResult(list);
    }
}
