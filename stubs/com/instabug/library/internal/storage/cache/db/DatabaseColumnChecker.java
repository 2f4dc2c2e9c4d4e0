// Stands in for the Instabug SDK's check for a column in a table of its database.
package com.instabug.library.internal.storage.cache.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class DatabaseColumnChecker {

    private DatabaseColumnChecker() {
    }

    public static boolean columnExists(String table, String column, SQLiteDatabase db) {
        try (Cursor cursor = db.rawQuery("SELECT 1 FROM pragma_table_info(?) WHERE name = ?",
                new String[]{table, column})) {
            return cursor.moveToFirst();
        }
    }
}
