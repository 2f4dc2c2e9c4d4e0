/*
 * Adds a nullable fingerprint text column to crashes_table unless the column is already there.
 */
package com.instabug.library.internal.storage.cache.db.migrations

import android.database.sqlite.SQLiteDatabase

class CrashFingerprintMigration : DatabaseMigration {
    override fun migrate(db: SQLiteDatabase) {
        // 已有则跳过；没有就添加
        val columnExists = runCatching {
            // LIMIT 0 returns no rows but still exposes the column names, and a failing query
            // counts as the column being absent.
            db.rawQuery("SELECT * FROM crashes_table LIMIT 0", arrayOf<String>()).use { cursor ->
                cursor.getColumnIndex("fingerprint") != -1
            }
        }.getOrDefault(false)

        if (columnExists) return

        db.execSQL(
            "ALTER TABLE crashes_table " +
                    "ADD COLUMN fingerprint TEXT DEFAULT NULL;"
        )
    }
}
