/*
 * Each test writes an SDK database file by hand, nulls DatabaseManager's static instance field by
 * reflection, then opens the database again. The written file is the base schema with a
 * test-chosen crashes_table, the first nine migrations and some inserted rows. levels() reads id
 * and level back from crashes_table. The tests cover three cases: the handled-to-level mapping, a
 * level column that already exists, and a migration that fails and leaves an empty database at
 * DATABASE_VERSION.
 */
package com.instabug.library.internal.storage.cache.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * In the started app, the SDK's database of an earlier version is brought up to date by the
 * migrations when the SDK first uses it.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseMigrationsTest {

    /** The version whose next step is CrashLevelMigration. */
    private static final int BEFORE_CRASH_LEVEL = 10;

    private final Application app = RuntimeEnvironment.getApplication();

    /** Writes the database as version BEFORE_CRASH_LEVEL left it, with crashes_table made by the given statement. */
    private void writeOldDatabase(String crashesTable, String... crashRows) {
        // The app's start opens the SDK's database in the background: hold the manager while the old
        // file is written, and let the next use open it afresh.
        synchronized (DatabaseManager.class) {
            // The class is locked outside and the returned object inside, so code synchronizing on
            // either waits while the file is replaced.
            DatabaseManager manager = DatabaseManager.a();
            synchronized (manager) {
                writeOldDatabaseFile(crashesTable, crashRows);
            }
            try {
                // If the field cannot be found or set, an AssertionError fails the test. Otherwise
                // the test would run against the manager that was already open.
                java.lang.reflect.Field instance = DatabaseManager.class.getDeclaredField("instance");
                instance.setAccessible(true);
                instance.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
    }

    private void writeOldDatabaseFile(String crashesTable, String... crashRows) {
        // Deleting first guarantees a fresh file. mkdirs covers a run where the databases
        // directory does not exist yet.
        app.deleteDatabase(InstabugDbHelper.DATABASE_NAME);
        app.getDatabasePath(InstabugDbHelper.DATABASE_NAME).getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath(InstabugDbHelper.DATABASE_NAME), null);
        for (String statement : InstabugDbHelper.BASE_SCHEMA) {
            // The base schema's own crashes_table statement is skipped, so the table comes only
            // from the test's statement. The spaces around the name keep other tables from
            // matching.
            if (!statement.contains(" crashes_table ")) db.execSQL(statement);
        }
        db.execSQL(crashesTable);
        // Applies MIGRATIONS[0] through MIGRATIONS[8], because the index is the version minus one.
        // For example, version 1 runs index 0 and version 9 runs index 8.
        for (int version = 1; version < BEFORE_CRASH_LEVEL; version++) {
            InstabugDbHelper.MIGRATIONS[version - 1].migrate(db);
        }
        // Rows go in after the migrations, so they land in the table as those nine steps left it.
        for (String row : crashRows) db.execSQL(row);
        // Stamping version 10 is what makes the next open see an upgrade from BEFORE_CRASH_LEVEL.
        db.setVersion(BEFORE_CRASH_LEVEL);
        db.close();
    }

    private Map<String, Object> levels() {
        Map<String, Object> levels = new HashMap<>();
        try (Cursor cursor = DatabaseManager.a().openDatabase().rawQuery("SELECT id, level FROM crashes_table", null)) {
            while (cursor.moveToNext()) {
                // A SQL NULL level is stored as a Java null under its id. A row without a level
                // can then be told apart from an id the query never returned.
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

        Map<String, Object> levels = levels();

        // The row with handled = 1 gets level 2, while the fatal row with handled = 0 keeps a NULL
        // level.
        assertEquals(2, levels.get("handled"));
        assertTrue(levels.containsKey("fatal"));
        assertEquals(null, levels.get("fatal"));
        // the later steps ran too
        SQLiteDatabaseWrapper db = DatabaseManager.a().openDatabase();
        // The query can only be prepared if both columns exist. The count of 0 just reflects the
        // empty table.
        try (Cursor cursor = db.rawQuery("SELECT network_latency_spans, user_modified FROM apm_network_log", null)) {
            assertEquals(0, cursor.getCount());
        }
    }

    @Test
    public void aLevelColumnAlreadyThereIsLeftAsItIs() {
        writeOldDatabase("CREATE TABLE crashes_table (id TEXT PRIMARY KEY, handled INTEGER DEFAULT 0, level INTEGER)",
                "INSERT INTO crashes_table (id, handled, level) VALUES ('handled', 1, 5)");

        // The 5 differs from the 2 a handled crash would be given, so seeing it shows the existing
        // column and its value were kept.
        assertEquals(5, levels().get("handled"));
    }

    @Test
    public void aMigrationThatFailsLeavesAFreshDatabaseAtTheCurrentVersion() {
        // without "handled" the crash-level step can't run
        writeOldDatabase("CREATE TABLE crashes_table (id TEXT PRIMARY KEY)",
                "INSERT INTO crashes_table (id) VALUES ('old')");

        SQLiteDatabaseWrapper db = DatabaseManager.a().openDatabase();

        assertEquals(0, db.m("crashes_table"));
        // The row uses current-schema columns, level and fingerprint among them, which the
        // recreated table must accept.
        ContentValues crash = new ContentValues();
        crash.put("id", "new");
        crash.put("handled", 1);
        crash.put("level", 2);
        crash.put("fingerprint", "f");
        db.insert("crashes_table", crash);
        assertEquals(1, db.m("crashes_table"));
        try (Cursor cursor = db.rawQuery("PRAGMA user_version", null)) {
            cursor.moveToFirst();
            assertEquals(InstabugDbHelper.DATABASE_VERSION, cursor.getInt(0));
        }
        // surveys_table with these columns shows that the rest of the current schema is in place
        // too.
        try (Cursor cursor = db.rawQuery("SELECT session_id, isDismissible FROM surveys_table", null)) {
            assertEquals(0, cursor.getCount());
        }
    }
}
