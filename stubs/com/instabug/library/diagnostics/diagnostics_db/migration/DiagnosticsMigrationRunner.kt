// Stands in for the Instabug SDK's diagnostics migration runner: an older schema is rebuilt.
package com.instabug.library.diagnostics.diagnostics_db.migration

import android.database.sqlite.SQLiteDatabase

class DiagnosticsMigrationRunner(private val db: SQLiteDatabase) {
    fun migrate(oldVersion: Int) {
        DiagnosticsMigrations.resetDatabase(db)
    }
}
