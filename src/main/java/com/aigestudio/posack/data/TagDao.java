/*
 * Reads and writes rows of the tag table created by DbHelper, mapping them to ItemEntry objects.
 * findTags returns every row that matches one column, and save inserts one row. Each call opens
 * the database through the inherited helper and closes it before returning.
 */
package com.aigestudio.posack.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.aigestudio.posack.model.ItemEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * 对应账单名称数据表操作
 */
class TagDao extends BaseDao {

    public TagDao(Context context) {
        super(context);
    }

    /**
     * 根据已知信息查询账单名称数据
     */
    public List<ItemEntry> findTags(final String key, final String value) {
        List<ItemEntry> itemEntries = new ArrayList<>();
        SQLiteDatabase db = helper.getWritableDatabase();
        String sql = "SELECT a9dafbd882cd3d46, " + // Item entry uuid, index 0
                "a0d5ed625313eed12, " + // Item entry chapterId, index 1
                "a2a1c7fc52c688dc2 " + // Item entry name, index 2
                "FROM d9519edb15d6b016 " +
                "WHERE " + key + "=?";
        Cursor cursor = db.rawQuery(sql, new String[]{value});
        // With no match the loop is skipped and an empty list is returned.
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                ItemEntry entry = new ItemEntry();
                entry.uuid = cursor.getString(0);
                entry.parentId = cursor.getString(1);
                entry.name = cursor.getString(2);
                itemEntries.add(entry);
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return itemEntries;
    }

    /**
     * 保存账单名称数据
     */
    public void save(final ItemEntry itemEntry) {
        SQLiteDatabase db = helper.getWritableDatabase();
        String sql = "INSERT INTO d9519edb15d6b016(" +
                "a9dafbd882cd3d46, " + // Item entry uuid, index 0
                "a0d5ed625313eed12, " + // Item entry chapterId, index 1
                "a2a1c7fc52c688dc2) " + // Item entry name, index 2
                "values (?,?,?)";
        // Argument order follows the column list above; parentId fills the chapterId column.
        Object[] args = new Object[]{itemEntry.uuid, itemEntry.parentId, itemEntry.name};
        db.execSQL(sql, args);
        db.close();
    }
}
