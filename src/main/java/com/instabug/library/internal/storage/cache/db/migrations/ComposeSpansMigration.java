/*
 * Creates apm_compose_spans, whose rows belong to an APM session and are deleted with it by
 * cascade. Also adds its total and dropped counters to apm_session_meta_data.
 */
package com.instabug.library.internal.storage.cache.db.migrations;

import android.database.sqlite.SQLiteDatabase;

public final class ComposeSpansMigration implements DatabaseMigration {

    @Override
    public final void migrate(SQLiteDatabase db) {
        if (db == null) return;
        // compose calls
        db.execSQL(("CREATE TABLE IF NOT EXISTS apm_compose_spans ( " +
                "span_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "composable_name TEXT," +
                "spans TEXT," +
                "session_id INTEGER, " +
                "CONSTRAINT session_id FOREIGN KEY (session_id) REFERENCES apm_session_table(session_id) ON DELETE CASCADE )"));
        // Existing metadata rows get 0 for both counters. These ALTER statements fail if the
        // columns already exist.
        db.execSQL("ALTER TABLE apm_session_meta_data ADD COLUMN compose_spans_total_count  INTEGER  DEFAULT  0");
        db.execSQL("ALTER TABLE apm_session_meta_data ADD COLUMN compose_spans_dropped_count  INTEGER  DEFAULT  0");
    }
}
