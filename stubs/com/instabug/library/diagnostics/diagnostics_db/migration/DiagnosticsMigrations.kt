// Stands in for the Instabug SDK's diagnostics schema: creating and resetting its tables.
package com.instabug.library.diagnostics.diagnostics_db.migration

import android.database.sqlite.SQLiteDatabase
import com.instabug.library.diagnostics.diagnostics_db.DatabaseColumns

object DiagnosticsMigrations {
    @JvmStatic
    fun createTables(db: SQLiteDatabase?) {
        db?.execSQL(
            "CREATE TABLE IF NOT EXISTS ${DatabaseColumns.TABLE_SDK_EVENTS} (" +
                "${DatabaseColumns.COLUMN_KEY.first} ${DatabaseColumns.COLUMN_KEY.second}, " +
                "${DatabaseColumns.COLUMN_COUNT.first} ${DatabaseColumns.COLUMN_COUNT.second})"
        )
    }

    @JvmStatic
    fun resetDatabase(db: SQLiteDatabase?) {
        db?.execSQL("DROP TABLE IF EXISTS ${DatabaseColumns.TABLE_SDK_EVENTS}")
        createTables(db)
    }
}
