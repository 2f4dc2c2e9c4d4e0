/*
 * Extends the APM schema for fragment spans: a spans table tied to sessions, an events table tied
 * to spans, two span counters on session metadata and a user_modified flag on both network log
 * tables.
 */
package com.instabug.library.internal.storage.cache.db.migrations

import android.database.sqlite.SQLiteDatabase
import com.instabug.library.internal.storage.cache.db.DatabaseColumnChecker

class ApmSchemaMigration : DatabaseMigration {
    override fun migrate(database: SQLiteDatabase?) {
        // A null database is left untouched.
        if (database == null) return
        // ON DELETE CASCADE here and on the events table means deleting a session row also removes
        // its spans and their events.
        database.execSQL("CREATE TABLE IF NOT EXISTS apm_fragment_spans ( id INTEGER PRIMARY KEY AUTOINCREMENT,fragment_name TEXT,session_id INTEGER, CONSTRAINT session_id FOREIGN KEY (session_id) REFERENCES apm_session_table(session_id) ON DELETE CASCADE )")
        database.execSQL("CREATE TABLE IF NOT EXISTS apm_fragment_spans_events ( id INTEGER PRIMARY KEY AUTOINCREMENT,event_name TEXT,start_time INTEGER,duration INTEGER,fragment_id INTEGER, CONSTRAINT fragment_id FOREIGN KEY (fragment_id) REFERENCES apm_fragment_spans(id) ON DELETE CASCADE )")

        // Counter columns are added only if missing, so these steps can rerun; existing rows read
        // 0.
        if (!DatabaseColumnChecker.columnExists("apm_session_meta_data", "fragment_spans_total_count", database)) {
            database.execSQL("ALTER TABLE apm_session_meta_data ADD COLUMN fragment_spans_total_count INTEGER DEFAULT 0")
        }

        if (!DatabaseColumnChecker.columnExists("apm_session_meta_data", "fragment_spans_dropped_count", database)) {
            database.execSQL("ALTER TABLE apm_session_meta_data ADD COLUMN fragment_spans_dropped_count INTEGER DEFAULT 0")
        }

//                 持久化 APM 网络日志用户修改的数据。
        database.execSQL("ALTER TABLE apm_network_log ADD COLUMN user_modified BOOLEAN DEFAULT  0")
        database.execSQL("ALTER TABLE dangling_apm_network_log ADD COLUMN user_modified BOOLEAN DEFAULT  0")
    }
}
