// Stands in for the Instabug SDK's database manager: the one SQLite database of the SDK, in the
// application that Instabug was built for, opened through InstabugDbHelper (which creates it and runs
// the migrations) the first time the SDK uses it.
package com.instabug.library.internal.storage.cache.db;

import android.content.Context;

import com.instabug.library.Instabug;

public final class DatabaseManager {

    private static DatabaseManager instance;

    private final Context context;
    private final InstabugDbHelper helper;
    private SQLiteDatabaseWrapper database;

    private DatabaseManager(Context context) {
        this.context = context;
        helper = new InstabugDbHelper(context);
    }

    /** The manager of the database of the application the SDK was started for. */
    public static synchronized DatabaseManager a() {
        Context context = Instabug.getApplicationContext();
        if (context == null) {
            throw new IllegalStateException("The SDK's database is used before Instabug is built");
        }
        if (instance == null || instance.context != context) {
            if (instance != null) instance.helper.close();
            instance = new DatabaseManager(context);
        }
        return instance;
    }

    public synchronized SQLiteDatabaseWrapper openDatabase() {
        if (database == null || !database.isOpen()) {
            database = new SQLiteDatabaseWrapper(helper.getWritableDatabase());
        }
        return database;
    }
}
