/*
 * Loads one page of an account's bills on the executor thread and turns it into a list for
 * display. A header item goes before each bill whose date differs from the bill before it. Headers
 * have viewType 1 and bills viewType 0, and the finished list is posted to the main looper.
 */
package com.aigestudio.posack.data;

import com.aigestudio.posack.R;
import com.aigestudio.posack.model.Bill;
import com.aigestudio.posack.model.Chapter;
import com.aigestudio.posack.util.AppUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

class QueryTransactionsTask implements Runnable {
    final DataRepository manager;
    final Chapter account;
    final int offset;
    final int limit;
    final ResultCallback callback;

    QueryTransactionsTask(DataRepository manager, Chapter account,
                          int offset, int size, ResultCallback callback) {
        this.manager = manager;
        this.account = account;
        this.offset = offset;
        this.limit = size;
        this.callback = callback;
    }

    @Override
    public void run() {
        final List<Bill> transactions = manager.transactionDao.queryTransactions(account, offset, limit);

        List<Bill> results = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // The date part is the text before the first space of the formatted time; starting from
        // today means bills dated today on the first page get no header.
        String lastDate = AppUtils.dateFormat.format(calendar.getTime()).split(" ")[0];
        // One day, 86,400,000 milliseconds, earlier; headers for that date show the yesterday
        // string instead of the date.
        calendar.setTimeInMillis(calendar.getTimeInMillis() - 1000 * 60 * 60 * 24);
        String yesterday = AppUtils.dateFormat.format(calendar.getTime()).split(" ")[0];
        // A later page goes on from the date of the last bill before it.
        if (offset > 0) {
            // Fetches the single bill just before this page in the same newest-first order, so a
            // date that spans two pages gets its header only once.
            List<Bill> previous = manager.transactionDao.queryTransactions(account, offset - 1, 1);
            if (!previous.isEmpty()) lastDate = previous.get(0).date.split(" ")[0];
        }

        for (int i = 0; i < transactions.size(); i++) {
            Bill transaction = transactions.get(i);
            // Replaces the abbreviation-only currency from the DAO with one that carries a name
            // and country.
            transaction.currency = manager.getCurrency(transaction.currency.abbr);
            transaction.chapter = account; // bind account.
            transaction.viewType = 0;

            // date must not be null; its text before the first space is the date compared
            // here.
            String date = transaction.date.split(" ")[0];
            // For example, on the first page with bills dated today, today, then yesterday, the
            // first two add no header. The third adds one titled with the yesterday string and is
            // marked firstInGroup.
            if (!lastDate.equals(date)) {
                String title = date.equals(yesterday) ? manager.getStringById(R.string.bill_item_yesterday) : date;
                // add header.
                Bill header = new Bill();
                header.headerTitle = title;
                header.viewType = 1;
                results.add(header);

                transaction.firstInGroup = true;
                lastDate = date;
            }

            // Only the final bill of this page is marked last.
            if (i == transactions.size() - 1) {
                transaction.last = true;
            }
            results.add(transaction);
        }
        manager.handler.post(new QueryTransactionsCallback(this, results));
    }
}
