/*
 * Creates and versions the app's SQLite database. It holds four tables, for accounts, bills, saved
 * currencies and tags, as the DAOs in this package use them. Every table has an autoincrement _id
 * key that the DAOs never read.
 */
package com.aigestudio.posack.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class DbHelper extends SQLiteOpenHelper {
    public DbHelper(Context context) {
        // Version 1; raising this number runs onUpgrade on existing installs.
        super(context, "d59b342ecb5a9fc0", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE a0c00e1541c951cfb(_id INTEGER PRIMARY KEY AUTOINCREMENT, d9e7a1ff0d9551b9 TINYINT, a3ce35bb3810e8633 TINYINT, f7c96acaf76cac3f VARCHAR, d356c18ea0a869ea LONG, e49837c72e8c63ae LONG, e0d8b01982043dd4 VARCHAR)");
        db.execSQL("CREATE TABLE d78391063fb4f394(_id INTEGER PRIMARY KEY AUTOINCREMENT, a665f534da4b45e0f TINYINT, ff721cd839bb151b VARCHAR, a86a6db0251fafd70 VARCHAR, e07e7f9ec7d38c11 FLOAT, a6f7e30acc3243633 VARCHAR, a274f718bcf78fe86 LONG, d3b75eda69c023f0 LONG, a71be615822247bbb VARCHAR, a6bb0f299251756f7 TEXT, b9d2cbdd0eb79c5b TEXT, a96f7a70cb209194f TEXT, a71bb9dc9951f5244 TEXT, a10ed8961eaef6626 LONG, a8e395d5cf218eaae TEXT)");
        // The currency table keeps only a three-character abbreviation per row.
        db.execSQL("CREATE TABLE ec557a0f7c1571f8(_id INTEGER PRIMARY KEY AUTOINCREMENT, a9fe3d21dadd05219 CHAR(3))");
        db.execSQL("CREATE TABLE d9519edb15d6b016(_id INTEGER PRIMARY KEY AUTOINCREMENT, a9dafbd882cd3d46 LONG, a0d5ed625313eed12 LONG, a2a1c7fc52c688dc2 VARCHAR(10))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any upgrade drops all four tables and recreates them empty, so stored accounts, bills,
        // currencies and tags are lost.
        db.execSQL("DROP TABLE IF EXISTS a0c00e1541c951cfb");
        db.execSQL("DROP TABLE IF EXISTS d78391063fb4f394");
        db.execSQL("DROP TABLE IF EXISTS ec557a0f7c1571f8");
        db.execSQL("DROP TABLE IF EXISTS d9519edb15d6b016");
        onCreate(db);
    }
}
