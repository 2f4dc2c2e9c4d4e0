/*
 * Supplies the delete-by-id statement for WebviewRecordDao_Impl.delete; only getId() is bound, so
 * the record's other fields have no effect, and an id that no row has deletes nothing.
 */
package com.torriria.wallet.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

class WebviewRecordDao_Impl$2 extends EntityDeletionOrUpdateAdapter<WebviewRecord> {

    public WebviewRecordDao_Impl$2(AppDataBase appDataBase) {
        super(appDataBase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `WebviewRecord` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, WebviewRecord value) {
        stmt.bindLong(1, value.getId());
    }
}
