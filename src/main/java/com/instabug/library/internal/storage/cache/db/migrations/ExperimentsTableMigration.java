/*
 * Creates experiments_table, which holds one text experiment per row under an autoincrement id. IF
 * NOT EXISTS makes running it again harmless.
 */
package com.instabug.library.internal.storage.cache.db.migrations;

import android.database.sqlite.SQLiteDatabase;

public class ExperimentsTableMigration implements DatabaseMigration {
    @Override
    public final void migrate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS experiments_table ( experiment_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "experiment TEXT)");
    }
}
