/*
 * Rebuilds anrs_table into a fixed seven-column layout using SQLite's copy-and-rename steps:
 * create a temp table, copy the shared columns into it, drop the original, then rename the temp
 * table.
 */
package com.instabug.library.internal.storage.cache.db.migrations;

import android.database.sqlite.SQLiteDatabase;

public class AnrsTableRebuildMigration implements DatabaseMigration {
    @Override
    public final void migrate(SQLiteDatabase sqLiteDatabase) {
        // Drops any temp table left over from an earlier run, because the CREATE IF NOT EXISTS
        // below would otherwise reuse it with its old rows.
        String sDropAnrsTempTableTemplate = "DROP TABLE IF EXISTS anrs_table_temp";
        sqLiteDatabase.execSQL(sDropAnrsTempTableTemplate);

        String sCreateAnrsTemplate = "CREATE TABLE IF NOT EXISTS anrs_table_temp (" +
                " anr_id TEXT," +
                " anr_main_thread_data TEXT," +
                " anr_rest_of_threads_data TEXT," +
                " anr_upload_state INTEGER," +
                " temporary_server_token TEXT," +
                " state TEXT," +
                " long_message TEXT DEFAULT \"\"" +
                ")";
        sqLiteDatabase.execSQL(sCreateAnrsTemplate);

        String anrOldColumns = "anr_id," +
                "anr_main_thread_data," +
                "anr_rest_of_threads_data," +
                "anr_upload_state," +
                "temporary_server_token," +
                "state";
        // Only these six columns are copied. long_message gets its empty-string default, and any
        // other column of the old table is lost.
        String copyFromAnrOldTable = "INSERT INTO anrs_table_temp(" + anrOldColumns + ") " +
                "SELECT " + anrOldColumns + " FROM anrs_table";
        sqLiteDatabase.execSQL(copyFromAnrOldTable);

        // The drop must come after the copy and before the rename, which needs the name anrs_table
        // to be free.
        String dropAnrsTable = "DROP TABLE IF EXISTS anrs_table";
        sqLiteDatabase.execSQL(dropAnrsTable);

        String sRenameAnrsTempTable = "ALTER TABLE anrs_table_temp RENAME TO anrs_table";
        sqLiteDatabase.execSQL(sRenameAnrsTempTable);
    }
}
