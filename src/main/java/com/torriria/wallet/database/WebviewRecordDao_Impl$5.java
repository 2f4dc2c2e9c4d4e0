/*
 * Runs the bound newest-first WebviewRecord query and turns each cursor row into a WebviewRecord.
 * observeWebviewRecords hands it to Room's LiveData, which calls it again whenever the
 * WebviewRecord table changes while it is observed. Each call builds a new list, and the DAO's
 * __db is the only database it reads.
 */
package com.torriria.wallet.database;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

class WebviewRecordDao_Impl$5 implements Callable {

    public final WebviewRecordDao_Impl dao;
    public final RoomSQLiteQuery statement;

    public WebviewRecordDao_Impl$5(WebviewRecordDao_Impl webviewRecordDao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = webviewRecordDao_Impl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        ArrayList list;
        // Every call opens a new cursor on the same bound query and closes it in finally, so a
        // missing column still closes the cursor.
        Cursor query = DBUtil.query(this.dao.__db, this.statement, false);
        try {
            int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "url");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "title");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "screenshot");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(query, "icon");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(query, "createTime");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(query, "updateTime");
            // The list is sized from the cursor's row count. Each of the four text columns turns
            // NULL into null, and both times are read as longs.
            list = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                list.add(new WebviewRecord(query.getLong(columnIndex), query.isNull(columnIndex2) ? null : query.getString(columnIndex2), query.isNull(columnIndex3) ? null : query.getString(columnIndex3), query.isNull(columnIndex4) ? null : query.getString(columnIndex4), query.isNull(columnIndex5) ? null : query.getString(columnIndex5), query.getLong(columnIndex6), query.getLong(columnIndex7)));
            }
            return list;
        } finally {
            query.close();
        }
    }

    // The query is reused on every refresh, so it is released only when this callable is collected
    @Override
    public final void finalize() {
        this.statement.release();
    }
}
