/*
 * Runs the bound newest-first bookmark query and turns each cursor row into a Bookmark.
 * observeBookmarks gives it to Room's LiveData, which calls it again each time the Bookmark table
 * changes while the LiveData is observed. It owns the query it is handed and reaches the database
 * only through the DAO's __db.
 */
package com.torriria.wallet.database;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

class BookmarkDao_Impl$5 implements Callable {

    public final BookmarkDao_Impl dao;
    public final RoomSQLiteQuery statement;

    public BookmarkDao_Impl$5(BookmarkDao_Impl bookmarkDao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = bookmarkDao_Impl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        ArrayList list;
        // Each call opens a fresh cursor on the same bound query and closes it in finally, even if
        // a column lookup throws.
        Cursor query = DBUtil.query(this.dao.__db, this.statement, false);
        try {
            int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "url");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "title");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "isFavourite");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(query, "createTime");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(query, "updateTime");
            // The cursor's row count sets the list's starting size. A NULL url or title stays
            // null, and isFavourite is true for any nonzero value.
            list = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                list.add(new Bookmark(query.getLong(columnIndex), query.isNull(columnIndex2) ? null : query.getString(columnIndex2), query.isNull(columnIndex3) ? null : query.getString(columnIndex3), query.getInt(columnIndex4) != 0, query.getLong(columnIndex5), query.getLong(columnIndex6)));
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
