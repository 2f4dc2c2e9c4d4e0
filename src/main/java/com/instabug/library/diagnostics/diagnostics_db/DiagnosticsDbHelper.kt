/*
 * Opens the diagnostics SQLite database with foreign keys on, creates the tables on first use and
 * migrates the schema on upgrade. Any downgrade, and any upgrade that fails, resets the database
 * instead of keeping the old schema, and failed upgrades are also reported as non-fatal.
 */
package com.instabug.library.diagnostics.diagnostics_db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.instabug.library.diagnostics.diagnostics_db.migration.DiagnosticsMigrationRunner
import com.instabug.library.diagnostics.diagnostics_db.migration.DiagnosticsMigrations
import com.instabug.library.diagnostics.nonfatals.NonFatalDiagnostics

internal class DiagnosticsDbHelper(context: Context): SQLiteOpenHelper(
    context,
    Constants.DATABASE_NAME,
    null,
    Constants.DATABASE_VERSION
) {

    override fun onConfigure(db: SQLiteDatabase?) {
        super.onConfigure(db)

        // onConfigure runs before onCreate and onUpgrade, so the constraints also apply while
        // tables are created and migrated.
        if (db != null) {
            //enable foreign key constraints
            db.setForeignKeyConstraintsEnabled(true)
        }
    }

    override fun onCreate(db: SQLiteDatabase?) {
        DiagnosticsMigrations.createTables(db)
    }

    override fun onDowngrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        DiagnosticsMigrations.resetDatabase(db)
    }

    override fun onOpen(db: SQLiteDatabase) = super.onOpen(db)

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        if (db != null) {
            try {
                DiagnosticsMigrationRunner(db).migrate(oldVersion)
            } catch (e: Throwable) {
                DiagnosticsMigrations.resetDatabase(db)
                NonFatalDiagnostics.reportNonFatal(0, "Couldn't run migration on DB version $oldVersion", e)
            }
        }
    }

    private object Constants {
        /**
         * Raising this runs onUpgrade on existing databases, and lowering it runs onDowngrade,
         * which resets all data.
         */
        const val DATABASE_VERSION = 3
        const val DATABASE_NAME = "ibg_diagnostics.db"
    }

}
