/*
 * Adds a nullable text column network_latency_spans to both dangling_apm_network_log and
 * apm_network_log, so the two tables keep matching columns. A null database is skipped.
 */
package com.instabug.library.internal.storage.cache.db.migrations;

import android.database.sqlite.SQLiteDatabase;

public final class NetworkLatencySpansMigration implements DatabaseMigration {

    @Override
    public final void migrate(SQLiteDatabase db) {
        if (db == null) return;

        db.execSQL("ALTER TABLE dangling_apm_network_log ADD COLUMN network_latency_spans  TEXT");
        db.execSQL("ALTER TABLE apm_network_log ADD COLUMN network_latency_spans  TEXT");
    }
}
