/*
 * A migration that leaves the database untouched, for a version step with no schema change.
 */
package com.instabug.library.internal.storage.cache.db.migrations;

import android.database.sqlite.SQLiteDatabase;

public class EmptyMigration implements DatabaseMigration {
    @Override
    public final void migrate(SQLiteDatabase sqLiteDatabase) {
        // no-op
    }
}
