// Stands in for the Instabug SDK's schema migration step, which the migrations in this package implement.
package com.instabug.library.internal.storage.cache.db.migrations;

import android.database.sqlite.SQLiteDatabase;

public interface DatabaseMigration {
    void migrate(SQLiteDatabase db);
}
