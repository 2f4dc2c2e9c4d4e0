// Stands in for the Instabug SDK's diagnostics database: "ibg_diagnostics.db" opened through
// DiagnosticsDbHelper.
package com.instabug.library.diagnostics.diagnostics_db

import android.content.ContentValues
import com.instabug.library.Instabug
import com.instabug.library.internal.storage.cache.dbv2.IBGCursor

class DiagnosticsDatabase private constructor() {
    private val helper by lazy { DiagnosticsDbHelper(Instabug.getApplicationContext()!!) }

    fun query(table: String, columns: Array<String>?, selection: String?, selectionArgs: Array<String>?): IBGCursor? =
        IBGCursor(helper.readableDatabase.query(table, columns, selection, selectionArgs, null, null, null))

    fun insert(table: String, values: ContentValues): Long =
        helper.writableDatabase.insertWithOnConflict(table, null, values, android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE)

    fun execSQL(sql: String, args: Array<Any?>) = helper.writableDatabase.execSQL(sql, args)

    companion object {
        @Volatile private var instance: DiagnosticsDatabase? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): DiagnosticsDatabase = instance ?: DiagnosticsDatabase().also { instance = it }
    }
}
