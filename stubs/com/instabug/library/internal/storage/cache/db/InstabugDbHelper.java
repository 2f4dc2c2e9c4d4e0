// Stands in for the Instabug SDK's database helper: it creates the SDK's tables as they were before the
// migrations in ...db.migrations, then brings them up to date by running those migrations in order,
// one per database version.
package com.instabug.library.internal.storage.cache.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.instabug.library.internal.storage.cache.db.migrations.AnrVersionMigration;
import com.instabug.library.internal.storage.cache.db.migrations.AnrsTableRebuildMigration;
import com.instabug.library.internal.storage.cache.db.migrations.ApmFlowMigration;
import com.instabug.library.internal.storage.cache.db.migrations.ApmSchemaMigration;
import com.instabug.library.internal.storage.cache.db.migrations.ComposeSpansMigration;
import com.instabug.library.internal.storage.cache.db.migrations.CrashFingerprintMigration;
import com.instabug.library.internal.storage.cache.db.migrations.CrashLevelMigration;
import com.instabug.library.internal.storage.cache.db.migrations.DatabaseMigration;
import com.instabug.library.internal.storage.cache.db.migrations.EmptyMigration;
import com.instabug.library.internal.storage.cache.db.migrations.ExperimentsTableMigration;
import com.instabug.library.internal.storage.cache.db.migrations.ExternalTraceMigration;
import com.instabug.library.internal.storage.cache.db.migrations.NetworkLatencySpansMigration;
import com.instabug.library.internal.storage.cache.db.migrations.NetworkLogUserModifiedMigration;
import com.instabug.library.internal.storage.cache.db.migrations.SurveyDismissibleMigration;
import com.instabug.library.internal.storage.cache.db.migrations.SurveySessionIdMigration;
import com.instabug.library.internal.storage.cache.db.migrations.UserAttributesTypeMigration;
import com.instabug.library.internal.storage.cache.db.migrations.UserLastSeenMigration;

import java.util.ArrayList;
import java.util.List;

public class InstabugDbHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "instabug.db";

    /** Version 1 is the base schema below; version n + 1 is reached by MIGRATIONS[n - 1]. */
    static final DatabaseMigration[] MIGRATIONS = {
            new EmptyMigration(),
            new UserAttributesTypeMigration(),
            new UserLastSeenMigration(),
            new SurveyDismissibleMigration(),
            new SurveySessionIdMigration(),
            new ExperimentsTableMigration(),
            new AnrsTableRebuildMigration(),
            new AnrVersionMigration(),
            new CrashFingerprintMigration(),
            new CrashLevelMigration(),
            new NetworkLogUserModifiedMigration(),
            new ExternalTraceMigration(),
            new NetworkLatencySpansMigration(),
            new ApmFlowMigration(),
            new ComposeSpansMigration(),
            new ApmSchemaMigration(),
    };

    public static final int DATABASE_VERSION = 1 + MIGRATIONS.length;

    static final String[] BASE_SCHEMA = {
            "CREATE TABLE IF NOT EXISTS crashes_table (id TEXT PRIMARY KEY, temporary_server_token TEXT,"
                    + " crash_message TEXT, crash_state TEXT, state TEXT, handled INTEGER DEFAULT 0,"
                    + " retry_count INTEGER DEFAULT 0)",
            "CREATE TABLE IF NOT EXISTS attachments_table (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT,"
                    + " local_path TEXT, type TEXT, report_id TEXT)",
            "CREATE TABLE IF NOT EXISTS anrs_table (anr_id TEXT, anr_main_thread_data TEXT,"
                    + " anr_rest_of_threads_data TEXT, anr_upload_state INTEGER, temporary_server_token TEXT,"
                    + " state TEXT)",
            "CREATE TABLE IF NOT EXISTS session_table (session_id TEXT PRIMARY KEY, started_at INTEGER,"
                    + " duration INTEGER, uuid TEXT, sync_status INTEGER DEFAULT 0)",
            "CREATE TABLE IF NOT EXISTS session_experiment_table (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " timestamp INTEGER, experiments TEXT, dropped_count INTEGER DEFAULT 0)",
            "CREATE TABLE IF NOT EXISTS session_features_flags_table (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " timestamp INTEGER, features_flags TEXT)",
            "CREATE TABLE IF NOT EXISTS user (uuid TEXT PRIMARY KEY, session_count INTEGER DEFAULT 0)",
            "CREATE TABLE IF NOT EXISTS user_attributes_table (key TEXT, value TEXT, uuid TEXT,"
                    + " is_anonymous INTEGER DEFAULT 0)",
            "CREATE TABLE IF NOT EXISTS surveys_table (survey_id INTEGER PRIMARY KEY, survey_type INTEGER,"
                    + " survey_title TEXT, survey_token TEXT, survey_state TEXT)",
            "CREATE TABLE IF NOT EXISTS network_logs (id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT,"
                    + " method TEXT, request TEXT, response TEXT, status INTEGER, date INTEGER,"
                    + " total_duration INTEGER)",
            "CREATE TABLE IF NOT EXISTS features_flags (features_flags_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " features_flags_key TEXT, features_flags_value TEXT)",
            "CREATE TABLE IF NOT EXISTS apm_session_table (session_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " core_session_id TEXT, core_session_version TEXT, started_at INTEGER, duration INTEGER)",
            "CREATE TABLE IF NOT EXISTS apm_session_meta_data (session_id INTEGER PRIMARY KEY,"
                    + " app_launch_total_count INTEGER DEFAULT 0, app_launch_dropped_count INTEGER DEFAULT 0,"
                    + " execution_traces_total_count INTEGER DEFAULT 0, execution_traces_dropped_count INTEGER DEFAULT 0,"
                    + " web_view_total_count INTEGER DEFAULT 0, web_view_dropped_count INTEGER DEFAULT 0,"
                    + " ui_traces_total_count INTEGER DEFAULT 0, ui_traces_dropped_count INTEGER DEFAULT 0,"
                    + " CONSTRAINT session_id FOREIGN KEY (session_id) REFERENCES apm_session_table(session_id)"
                    + " ON DELETE CASCADE)",
            "CREATE TABLE IF NOT EXISTS apm_network_log (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " session_id INTEGER, url TEXT, method TEXT, start_time INTEGER, duration INTEGER,"
                    + " response_code INTEGER, error_message TEXT, radio TEXT, carrier TEXT)",
            "CREATE TABLE IF NOT EXISTS dangling_apm_network_log (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " url TEXT, method TEXT, start_time INTEGER, duration INTEGER, response_code INTEGER,"
                    + " error_message TEXT, radio TEXT, carrier TEXT)",
            "CREATE TABLE IF NOT EXISTS apm_ui_traces (id INTEGER PRIMARY KEY AUTOINCREMENT, session_id INTEGER,"
                    + " name TEXT, start_time INTEGER, duration INTEGER,"
                    + " CONSTRAINT session_id FOREIGN KEY (session_id) REFERENCES apm_session_table(session_id)"
                    + " ON DELETE CASCADE)",
            "CREATE TABLE IF NOT EXISTS apm_web_view_trace (id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT,"
                    + " start_timestamp_micro INTEGER, duration_micro INTEGER, is_full_screen INTEGER,"
                    + " vitals_json TEXT, ui_trace_id INTEGER,"
                    + " CONSTRAINT ui_trace_id FOREIGN KEY (ui_trace_id) REFERENCES apm_ui_traces(id)"
                    + " ON DELETE CASCADE)",
            "CREATE TABLE IF NOT EXISTS app_launch (app_launch_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " session_id INTEGER, name TEXT, screen_name TEXT, start_time INTEGER, duration INTEGER)",
            "CREATE TABLE IF NOT EXISTS app_launch_attributes (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " app_launch_id INTEGER, attribute_key TEXT, attribute_value TEXT,"
                    + " CONSTRAINT app_launch_id FOREIGN KEY (app_launch_id) REFERENCES app_launch(app_launch_id)"
                    + " ON DELETE CASCADE)",
    };

    public InstabugDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String statement : BASE_SCHEMA) {
            db.execSQL(statement);
        }
        migrate(db, 1, DATABASE_VERSION);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            migrate(db, oldVersion, newVersion);
        } catch (RuntimeException e) {
            // A database that a migration can't bring up to date is started again, empty.
            Log.e("IBG-Core", "Migrating the database from version " + oldVersion + " failed, recreating it", e);
            recreate(db);
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        recreate(db);
    }

    private static void migrate(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (int version = Math.max(oldVersion, 1); version < newVersion; version++) {
            MIGRATIONS[version - 1].migrate(db);
        }
    }

    private void recreate(SQLiteDatabase db) {
        List<String> tables = new ArrayList<>();
        try (Cursor cursor = db.rawQuery(
                "SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite_%' AND name != ?",
                new String[]{"android_metadata"})) {
            while (cursor.moveToNext()) {
                tables.add(cursor.getString(0));
            }
        }
        for (String table : tables) {
            db.execSQL("DROP TABLE IF EXISTS \"" + table + "\"");
        }
        onCreate(db);
    }
}
