/*
 * Delivers the list of headers and bills from QueryTransactionsTask to that task's callback, on
 * the main looper where it is posted.
 */
package com.aigestudio.posack.data;

import java.util.List;

class QueryTransactionsCallback implements Runnable {
    final QueryTransactionsTask parent;
    final List list;

    QueryTransactionsCallback(QueryTransactionsTask parent, List list) {
        this.parent = parent;
        this.list = list;
    }

    @Override
    public void run() {
        parent.callback.onResult(list);
    }
}
