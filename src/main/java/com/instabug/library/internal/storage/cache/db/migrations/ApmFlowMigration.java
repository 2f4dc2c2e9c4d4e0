/*
 * Creates the apm_flow and apm_flow_attribute tables and adds flow counters to
 * apm_session_meta_data. It returns early on a null database.
 */
package com.instabug.library.internal.storage.cache.db.migrations;

import android.database.sqlite.SQLiteDatabase;

public final class ApmFlowMigration implements DatabaseMigration {

    @Override
    public final void migrate(SQLiteDatabase db) {
        if (db == null) return;
        // Each flow links to a session through apm_session_id. When SQLite foreign keys are
        // enabled, deleting a session row also deletes its flows.
        db.execSQL("CREATE TABLE IF NOT EXISTS apm_flow (" +
                " id INTEGER PRIMARY KEY  AUTOINCREMENT ," +
                "name TEXT," +
                "start_time_stamp_mu INTEGER," +
                "start_time_mu INTEGER," +
                "end_time_mu INTEGER," +
                "end_reason INTEGER DEFAULT  0 ," +
                "first_core_session_id TEXT," +
                "apm_session_id INTEGER," +
                "app_launch_id INTEGER," +
                "is_background BOOLEAN," +
                "is_ended BOOLEAN DEFAULT  0 , " +
                "CONSTRAINT apm_session_id FOREIGN KEY (apm_session_id)" +
                " REFERENCES apm_session_table(session_id)  ON DELETE CASCADE  " +
                ")");

        // Each attribute row is a key/value pair that belongs to one flow and is removed with it
        // through the cascade.
        db.execSQL("CREATE TABLE IF NOT EXISTS apm_flow_attribute (" +
                " id INTEGER PRIMARY KEY  AUTOINCREMENT ," +
                "flow_id INTEGER," +
                "key TEXT," +
                "value TEXT, " +
                "CONSTRAINT flow_id FOREIGN KEY (flow_id)" +
                " REFERENCES apm_flow(id)  ON DELETE CASCADE  " +
                ")");

        // ADD COLUMN has no IF NOT EXISTS form, so running this migration again on an upgraded
        // database throws. Existing rows start both counters at 0.
        db.execSQL("ALTER TABLE apm_session_meta_data ADD COLUMN apm_flow_total_count  INTEGER  DEFAULT  0");
        db.execSQL("ALTER TABLE apm_session_meta_data ADD COLUMN apm_flow_dropped_count  INTEGER  DEFAULT  0");
    }
}
