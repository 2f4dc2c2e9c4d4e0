// Stands in for the Instabug SDK's wrapper of its SQLite database, through which its caches read and write.
package com.instabug.library.internal.storage.cache.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

public final class SQLiteDatabaseWrapper {

    private final SQLiteDatabase database;

    SQLiteDatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    boolean isOpen() {
        return database.isOpen();
    }

    public long insert(String table, ContentValues values) {
        return database.insertOrThrow(table, null, values);
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return database.update(table, values, whereClause, whereArgs);
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        return database.delete(table, whereClause, whereArgs);
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return database.rawQuery(sql, selectionArgs);
    }

    public void execSQL(String sql) {
        database.execSQL(sql);
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String orderBy) {
        return database.query(table, columns, selection, selectionArgs, null, null, orderBy);
    }

    /** The number of rows in the table. */
    public long m(String table) {
        return DatabaseUtils.queryNumEntries(database, table);
    }
}
