/*
 * Supplies the full-row update for WebviewRecordDao_Impl.update: all seven columns are overwritten
 * from the passed record, nulls included, and the target row is found by its id.
 */
package com.torriria.wallet.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

class WebviewRecordDao_Impl$3 extends EntityDeletionOrUpdateAdapter<WebviewRecord> {

    public WebviewRecordDao_Impl$3(AppDataBase appDataBase) {
        super(appDataBase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `WebviewRecord` SET `id` = ?,`url` = ?,`title` = ?,`screenshot` = ?,`icon` = ?,`createTime` = ?,`updateTime` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, WebviewRecord value) {
        stmt.bindLong(1, value.getId());
        if (value.getUrl() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getUrl());
        }
        if (value.getTitle() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getTitle());
        }
        if (value.getScreenshot() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getScreenshot());
        }
        if (value.getIcon() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.getIcon());
        }
        stmt.bindLong(6, value.getCreateTime());
        stmt.bindLong(7, value.getUpdateTime());
        // The id is bound a second time for the WHERE, so it matches the SET value and the key
        // stays put: a record with id 12 rewrites row 12 only, and if no row has id 12 nothing
        // changes.
        stmt.bindLong(8, value.getId());
    }
}
