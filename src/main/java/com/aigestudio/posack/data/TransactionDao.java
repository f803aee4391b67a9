package com.aigestudio.posack.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.aigestudio.posack.model.Bill;
import com.aigestudio.posack.model.Chapter;
import com.aigestudio.posack.model.Currency;

import java.util.ArrayList;
import java.util.List;

/**
 * 对应账单数据表操作
 */
class TransactionDao extends BaseDao {

    public TransactionDao(Context context) {
        super(context);
    }

    /**
     * 查询账簿下的账单数据
     */
    public List<Bill> queryTransactions(final Chapter account,
                                        final int offset, final int size) {
        // Returns at most size rows for the account, newest timestamp first, after skipping offset
        // rows. Returns an empty list when nothing matches. Each bill's chapter is set to the
        // passed account rather than read back.
        String uuid = account.uuid;
        List<Bill> transactions = new ArrayList<>();
        SQLiteDatabase db = helper.getWritableDatabase();
        String sql = "SELECT a6f7e30acc3243633, " + // Bill uuid, index 0
                "a665f534da4b45e0f, " + // Bill type, index 1
                "a86a6db0251fafd70, " + // Bill currency abbr, index 2
                "e07e7f9ec7d38c11, " + // Bill amount, index 3
                "a274f718bcf78fe86, " + // Bill createdTime, index 4
                "d3b75eda69c023f0, " + // Bill modifiedTime, index 5
                "a71be615822247bbb, " + // Bill category, index 6
                "a6bb0f299251756f7, " + // Bill member, index 7
                "b9d2cbdd0eb79c5b, " + // Bill payment, index 8
                "a96f7a70cb209194f, " + // Bill tag, index 9
                "a71bb9dc9951f5244, " + // Bill remark, index 10
                "a10ed8961eaef6626, " + // Bill timestamp, index 11
                "a8e395d5cf218eaae "; // Bill dateTime, index 12
        sql += "FROM d78391063fb4f394 ";
        sql += "WHERE ff721cd839bb151b=? ";
        sql += "ORDER BY a10ed8961eaef6626 DESC ";
        // offset and size are ints placed straight into the clause. For example, offset 20 and
        // size 10 give "LIMIT 20,10", which is rows 21 to 30.
        sql += "LIMIT " + offset + "," + size;
        Cursor cursor = db.rawQuery(sql, new String[]{uuid});
        if (cursor.moveToFirst()) {
            // pos stays 0, so the getter offsets below must follow the column order of the SELECT
            // list.
            int pos = 0;
            while (!cursor.isAfterLast()) {
                Bill transaction = new Bill();
                transaction.uuid = cursor.getString(pos);
                transaction.type = cursor.getInt(pos + 1);
                transaction.chapter = account;
                // Only the abbreviation is stored, so the currency here carries the abbreviation
                // alone.
                transaction.currency = new Currency(cursor.getString(pos + 2));
                transaction.amount = cursor.getFloat(pos + 3);
                transaction.createTime = cursor.getLong(pos + 4);
                transaction.updateTime = cursor.getLong(pos + 5);
                transaction.category = cursor.getString(pos + 6);
                transaction.member = cursor.getString(pos + 7);
                transaction.payment = cursor.getString(pos + 8);
                transaction.location = cursor.getString(pos + 9);
                transaction.remark = cursor.getString(pos + 10);
                transaction.timestamp = cursor.getLong(pos + 11);
                transaction.date = cursor.getString(pos + 12);
                transactions.add(transaction);
                cursor.moveToNext();
            }
        }
        cursor.close();
        // The database is closed after every call, so each call opens it again.
        db.close();
        return transactions;
    }

    /**
     * 新增账单
     */
    public void insert(final Bill transaction) {
        // chapter and currency must not be null, because both are dereferenced to build the
        // arguments.
        SQLiteDatabase db = helper.getWritableDatabase();
        String sql = "INSERT INTO d78391063fb4f394" +
                "(a665f534da4b45e0f, " + // Bill type, index 0
                "ff721cd839bb151b, " + // Bill chapter uuid, index 1
                "a86a6db0251fafd70, " + // Bill currency abbr, index 2
                "e07e7f9ec7d38c11, " + // Bill amount, index 3
                "a6f7e30acc3243633, " + // Bill uuid, index 4
                "a274f718bcf78fe86, " + // Bill createdTime, index 5
                "d3b75eda69c023f0, " + // Bill modifiedTime, index 6
                "a71be615822247bbb, " + // Bill category, index 7
                "a6bb0f299251756f7, " + // Bill member, index 8
                "b9d2cbdd0eb79c5b, " + // Bill payment, index 9
                "a96f7a70cb209194f, " + // Bill tag, index 10
                "a71bb9dc9951f5244, " + // Bill remark, index 11
                "a10ed8961eaef6626, " + // Bill timestamp, index 12
                "a8e395d5cf218eaae) " + // Bill dateTime, index 13
                "values (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        // Argument order must match the column list above.
        Object[] args = new Object[]{transaction.type, transaction.chapter.uuid,
                transaction.currency.abbr, transaction.amount, transaction.uuid,
                transaction.createTime, transaction.updateTime, transaction.category,
                transaction.member, transaction.payment, transaction.location,
                transaction.remark, transaction.timestamp, transaction.date};
        db.execSQL(sql, args);
        db.close();
    }

    /**
     * 删除账单
     */
    public void delete(final Bill transaction) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // Removes every row with this bill uuid; does nothing if none match.
        String sql = "DELETE FROM d78391063fb4f394 WHERE a6f7e30acc3243633=?";
        db.execSQL(sql, new String[]{transaction.uuid});
        db.close();
    }
}
