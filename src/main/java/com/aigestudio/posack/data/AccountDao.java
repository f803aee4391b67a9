/*
 * Reads and writes rows of the account table that DbHelper creates, mapping them to and from
 * Chapter objects. findAccount fetches one row by a column match, and save inserts a new row. Both
 * open the database through the helper inherited from BaseDao and close it before returning, so
 * every call opens a new connection. Boolean fields are stored as 1 or 0 and read back by
 * comparing with 1.
 */
package com.aigestudio.posack.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.aigestudio.posack.model.Chapter;

/**
 * 对应账簿数据表操作
 */
class AccountDao extends BaseDao {

    public AccountDao(Context context) {
        super(context);
    }

    /**
     * 根据已知信息查询对应的账簿数据
     */
    public Chapter findAccount(final String key, final String value) {
        // Returned unchanged when no row matches, so callers get a Chapter with default fields
        // rather than null.
        Chapter account = new Chapter();
        SQLiteDatabase db = helper.getWritableDatabase();
        String sql = "SELECT d9e7a1ff0d9551b9, " + // Account selected, index 0
                "a3ce35bb3810e8633, " + // Account enabled, index 1
                "f7c96acaf76cac3f, " + // Account uuid, index 2
                "d356c18ea0a869ea, " + // Account createdTime, index 3
                "e49837c72e8c63ae, " + // Account modifiedTime, index 4
                "e0d8b01982043dd4 "; // Account name, index 5
        sql += "FROM a0c00e1541c951cfb ";
        // key is joined into the SQL text and must name a column of this table; only value is
        // bound through the ? placeholder.
        sql += "WHERE " + key + "=?";
        Cursor cursor = db.rawQuery(sql, new String[]{value});
        // Only the first matching row is read; any further matches are ignored.
        if (cursor.moveToFirst()) {
            account.selected = cursor.getInt(0) == 1;
            account.enabled = cursor.getInt(1) == 1;
            account.uuid = cursor.getString(2);
            account.createTime = cursor.getLong(3);
            account.updateTime = cursor.getLong(4);
            account.title = cursor.getString(5);
        }
        cursor.close();
        db.close();
        return account;
    }

    /**
     * 新增账簿
     */
    public void save(final Chapter account) {
        SQLiteDatabase db = helper.getWritableDatabase();
        String sql = "INSERT INTO a0c00e1541c951cfb" +
                "(d9e7a1ff0d9551b9, " + // Account selected, index 0
                "a3ce35bb3810e8633, " + // Account enabled, index 1
                "f7c96acaf76cac3f, " + // Account uuid, index 2
                "d356c18ea0a869ea, " + // Account createdTime, index 3
                "e49837c72e8c63ae, " + // Account modifiedTime, index 4
                "e0d8b01982043dd4) " + // Account name, index 5
                "values (?,?,?,?,?,?)";
        // Argument order follows the column list above; selected and enabled become 1 or 0, and
        // pages is not stored.
        Object[] args = new Object[]{account.selected ? 1 : 0,
                account.enabled ? 1 : 0, account.uuid, account.createTime,
                account.updateTime, account.title};
        db.execSQL(sql, args);
        db.close();
    }
}
