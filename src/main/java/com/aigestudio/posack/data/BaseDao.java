/*
 * Gives each DAO subclass its own DbHelper, built from the given context.
 */
package com.aigestudio.posack.data;

import android.content.Context;

abstract class BaseDao {
    protected DbHelper helper;

    public BaseDao(Context context) {
        helper = new DbHelper(context);
    }
}
