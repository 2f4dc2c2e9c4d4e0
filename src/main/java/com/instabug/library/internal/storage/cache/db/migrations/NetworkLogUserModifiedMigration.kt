/*
 * Adds a user_modified flag, defaulting to 0, to network_logs; the column check makes a second run
 * a no-op.
 */
package com.instabug.library.internal.storage.cache.db.migrations

import android.database.sqlite.SQLiteDatabase
import com.instabug.library.internal.storage.cache.db.DatabaseColumnChecker

class NetworkLogUserModifiedMigration : DatabaseMigration {
    override fun migrate(db: SQLiteDatabase) {
        if (DatabaseColumnChecker.columnExists("network_logs", "user_modified", db)) return
        db.execSQL("ALTER TABLE network_logs ADD COLUMN user_modified  BOOLEAN DEFAULT 0")
    }
}
