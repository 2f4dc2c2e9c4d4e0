/*
 * Adds two columns to anrs_table: anr_version, which existing rows get as the string v1, and
 * early_anr, which they get as 0. A null database is skipped.
 */
package com.instabug.library.internal.storage.cache.db.migrations;

import android.database.sqlite.SQLiteDatabase;

public final class AnrVersionMigration implements DatabaseMigration {

    @Override
    public final void migrate(SQLiteDatabase db) {
        if (db == null) return;
        db.execSQL("ALTER TABLE anrs_table ADD COLUMN anr_version  TEXT  DEFAULT  \"v1\"");
        if (db == null) return;
        db.execSQL("ALTER TABLE anrs_table ADD COLUMN early_anr  BOOLEAN  DEFAULT  0");
    }
}
