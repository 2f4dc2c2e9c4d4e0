/*
 * Holds the reusable delete-by-url statement; WebviewRecordDao_Impl.deleteByUrl acquires it, binds
 * the url, runs it and releases it.
 */
package com.torriria.wallet.database;

import androidx.room.SharedSQLiteStatement;

class WebviewRecordDao_Impl$4 extends SharedSQLiteStatement {

    public WebviewRecordDao_Impl$4(AppDataBase appDataBase) {
        super(appDataBase);
    }

    @Override
    public final String createQuery() {
        return "delete from WebviewRecord where url=?";
    }
}
