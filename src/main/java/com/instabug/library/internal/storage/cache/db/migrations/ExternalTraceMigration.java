/*
 * Adds the external trace id and its start time in milliseconds to both apm_network_log and
 * dangling_apm_network_log, so the two tables keep the same columns.
 */
package com.instabug.library.internal.storage.cache.db.migrations;

import android.database.sqlite.SQLiteDatabase;

public final class ExternalTraceMigration implements DatabaseMigration {

    @Override
    public final void migrate(SQLiteDatabase db) {
        if (db == null) return;
        // Both columns default to NULL, so existing log rows carry no trace.
        db.execSQL("ALTER TABLE apm_network_log ADD COLUMN external_trace_id  INTEGER DEFAULT NULL ");
        db.execSQL("ALTER TABLE apm_network_log ADD COLUMN external_trace_start_time_millis  INTEGER DEFAULT NULL ");

        db.execSQL("ALTER TABLE dangling_apm_network_log ADD COLUMN external_trace_id  INTEGER DEFAULT NULL ");
        db.execSQL("ALTER TABLE dangling_apm_network_log ADD COLUMN external_trace_start_time_millis  INTEGER DEFAULT NULL ");

    }
}
