/*
 * Binds a WebviewRecord's fields, read through its getters, to a one-row insert for
 * WebviewRecordDao_Impl.insert; the bind positions follow the column order in the SQL.
 */
package com.torriria.wallet.database;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

class WebviewRecordDao_Impl$1 extends EntityInsertionAdapter<WebviewRecord> {

    public WebviewRecordDao_Impl$1(AppDataBase appDataBase) {
        super(appDataBase);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, so a record that was never saved gets a key
        // chosen by the database; OR ABORT makes an id that already exists fail instead of
        // overwriting the row.
        return "INSERT OR ABORT INTO `WebviewRecord` (`id`,`url`,`title`,`screenshot`,`icon`,`createTime`,`updateTime`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, WebviewRecord value) {
        stmt.bindLong(1, value.getId());
        // Each of url, title, screenshot and icon may be null, and is then bound as SQL NULL.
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
    }
}
