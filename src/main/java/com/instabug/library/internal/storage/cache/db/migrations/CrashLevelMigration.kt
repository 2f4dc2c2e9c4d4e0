/*
 * Adds a level column to crashes_table and backfills it for handled crashes.
 */
package com.instabug.library.internal.storage.cache.db.migrations

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.instabug.library.internal.storage.cache.db.DatabaseColumnChecker

class CrashLevelMigration : DatabaseMigration {
    override fun migrate(db: SQLiteDatabase) {
        // 如果列已存在，则跳过迁移
        if (DatabaseColumnChecker.columnExists("crashes_table", "level", db)) return
        db.execSQL("ALTER TABLE crashes_table ADD COLUMN level INTEGER DEFAULT NULL")
        val values = ContentValues()
        // Only existing rows with handled = 1 get level 2; other rows keep NULL, and the early
        // return keeps reruns from overwriting later values.
        values.put("level", 2)

        db.update(
            "crashes_table",
            values,
            "handled = ?",
            arrayOf("1")
        )
    }
}
