/*
 * Reads every saved currency abbreviation from the currency table and wraps each in a Currency
 * built from the abbreviation alone; CurrencyListTask fills in name and country later.
 */
package com.aigestudio.posack.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.aigestudio.posack.model.Currency;

import java.util.ArrayList;
import java.util.List;

/**
 * 对应货币数据表操作
 */
class CurrencyDao extends BaseDao {

    public CurrencyDao(Context context) {
        super(context);
    }

    /**
     * 查询用户保存好的货币数据
     */
    public List<Currency> loadCurrencies() {
        List<Currency> currencies = new ArrayList<>();
        SQLiteDatabase db = helper.getWritableDatabase();
        String sql = "SELECT a9fe3d21dadd05219 FROM ec557a0f7c1571f8";
        Cursor cursor = db.rawQuery(sql, null);
        // An empty table skips the loop and yields an empty list; rows come in whatever order
        // SQLite returns, since the query has no ORDER BY.
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                currencies.add(new Currency(cursor.getString(0)));
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return currencies;
    }
}
