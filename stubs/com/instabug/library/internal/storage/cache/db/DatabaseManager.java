// Stands in for the Instabug SDK's database manager: the one SQLite database of the SDK, opened through
// InstabugDbHelper (which creates and migrates it) once the SDK is given the application context.
package com.instabug.library.internal.storage.cache.db;

import android.content.Context;

public final class DatabaseManager {

    private static volatile DatabaseManager instance;

    private final InstabugDbHelper helper;
    private SQLiteDatabaseWrapper database;

    private DatabaseManager(Context context) {
        helper = new InstabugDbHelper(context.getApplicationContext());
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new DatabaseManager(context);
        }
    }

    /** The manager; init(context) must have run. */
    public static DatabaseManager a() {
        DatabaseManager manager = instance;
        if (manager == null) {
            throw new IllegalStateException("DatabaseManager used before init(context)");
        }
        return manager;
    }

    public synchronized SQLiteDatabaseWrapper openDatabase() {
        if (database == null || !database.isOpen()) {
            database = new SQLiteDatabaseWrapper(helper.getWritableDatabase());
        }
        return database;
    }

    /** Closes the database and forgets the manager (the next init opens the file again). */
    public static synchronized void release() {
        if (instance != null) {
            instance.helper.close();
            instance = null;
        }
    }
}
