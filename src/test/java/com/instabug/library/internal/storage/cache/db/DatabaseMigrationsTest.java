package com.instabug.library.internal.storage.cache.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** L18: the SDK database of an earlier version is brought up to date by the migrations when it is opened. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseMigrationsTest {

    /** The version whose next step is CrashLevelMigration. */
    private static final int BEFORE_CRASH_LEVEL = 10;

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void closeDatabase() {
        DatabaseManager.release();
    }

    /** Writes the database as version BEFORE_CRASH_LEVEL left it, with crashes_table made by the given statement. */
    private void writeOldDatabase(String crashesTable, String... crashRows) {
        app.getDatabasePath(InstabugDbHelper.DATABASE_NAME).getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath(InstabugDbHelper.DATABASE_NAME), null);
        for (String statement : InstabugDbHelper.BASE_SCHEMA) {
            if (!statement.contains(" crashes_table ")) db.execSQL(statement);
        }
        db.execSQL(crashesTable);
        for (int version = 1; version < BEFORE_CRASH_LEVEL; version++) {
            InstabugDbHelper.MIGRATIONS[version - 1].migrate(db);
        }
        for (String row : crashRows) db.execSQL(row);
        db.setVersion(BEFORE_CRASH_LEVEL);
        db.close();
    }

    private Map<String, Object> levels() {
        Map<String, Object> levels = new HashMap<>();
        try (Cursor cursor = DatabaseManager.a().openDatabase().rawQuery("SELECT id, level FROM crashes_table", null)) {
            while (cursor.moveToNext()) {
                levels.put(cursor.getString(0), cursor.isNull(1) ? null : cursor.getInt(1));
            }
        }
        return levels;
    }

    @Test
    public void openingAnOldDatabaseAddsTheCrashLevelAndGivesHandledCrashesLevel2() {
        writeOldDatabase("CREATE TABLE crashes_table (id TEXT PRIMARY KEY, handled INTEGER DEFAULT 0)",
                "INSERT INTO crashes_table (id, handled) VALUES ('handled', 1)",
                "INSERT INTO crashes_table (id, handled) VALUES ('fatal', 0)");

        DatabaseManager.init(app);
        Map<String, Object> levels = levels();

        assertEquals(2, levels.get("handled"));
        assertTrue(levels.containsKey("fatal"));
        assertEquals(null, levels.get("fatal"));
        // the later steps ran too
        SQLiteDatabaseWrapper db = DatabaseManager.a().openDatabase();
        try (Cursor cursor = db.rawQuery("SELECT network_latency_spans, user_modified FROM apm_network_log", null)) {
            assertEquals(0, cursor.getCount());
        }
    }

    @Test
    public void aLevelColumnAlreadyThereIsLeftAsItIs() {
        writeOldDatabase("CREATE TABLE crashes_table (id TEXT PRIMARY KEY, handled INTEGER DEFAULT 0, level INTEGER)",
                "INSERT INTO crashes_table (id, handled, level) VALUES ('handled', 1, 5)");

        DatabaseManager.init(app);

        assertEquals(5, levels().get("handled"));
    }

    @Test
    public void aMigrationThatFailsLeavesAFreshDatabaseAtTheCurrentVersion() {
        // without "handled" the crash-level step can't run
        writeOldDatabase("CREATE TABLE crashes_table (id TEXT PRIMARY KEY)",
                "INSERT INTO crashes_table (id) VALUES ('old')");

        DatabaseManager.init(app);
        SQLiteDatabaseWrapper db = DatabaseManager.a().openDatabase();

        assertEquals(0, db.m("crashes_table"));
        ContentValues crash = new ContentValues();
        crash.put("id", "new");
        crash.put("handled", 1);
        crash.put("level", 2);
        crash.put("fingerprint", "f");
        db.insert("crashes_table", crash);
        assertEquals(1, db.m("crashes_table"));
        DatabaseManager.release();
        try (SQLiteDatabase raw = SQLiteDatabase.openDatabase(
                app.getDatabasePath(InstabugDbHelper.DATABASE_NAME).getPath(), null, 0)) {
            assertEquals(InstabugDbHelper.DATABASE_VERSION, raw.getVersion());
            assertTrue(DatabaseColumnChecker.columnExists("surveys_table", "session_id", raw));
        }
    }
}
