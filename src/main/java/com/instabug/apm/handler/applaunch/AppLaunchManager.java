/*
 * Stores app launches in the "app_launch" table and their metrics in "app_launch_attributes",
 * through the shared AppLaunchCacheHandler's database manager. It keeps the SessionCacheHandler's
 * per-session launch counters in step with those rows. insertAppLaunch writes one launch row and
 * one attribute row per metrics entry, and increments the session count. It then trims launches of
 * the same type twice: first to a per-session limit from ApmConfig, recording how many were
 * dropped, then to an overall store limit read from preferences. A missing database manager or
 * session cache makes a method skip that step, and read or trim failures are logged and reported
 * as non-fatals rather than thrown.
 */
package com.instabug.apm.handler.applaunch;

import android.content.ContentValues;
import android.database.Cursor;

import com.instabug.apm.cache.handler.applaunch.AppLaunchCacheHandler;
import com.instabug.apm.cache.handler.session.SessionCacheHandler;
import com.instabug.apm.cache.model.AppLaunchCacheModel;
import com.instabug.apm.configuration.ApmConfig;
import com.instabug.apm.di.ApmServiceLocator;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.library.diagnostics.nonfatals.NonFatalDiagnostics;
import com.instabug.library.internal.sharedpreferences.SharedPreferencesWrapper;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public class AppLaunchManager implements AppLaunchHandler {
    public final AppLaunchCacheHandler cache;
    public final ApmConfig configurations;
    public final SessionCacheHandler sessionCache;

    /**
     * Creates the AppLaunchCacheHandler lazily while holding the ApmServiceLocator class lock, so
     * concurrent constructions share a single cache instance.
     */
    public AppLaunchManager() {
        AppLaunchCacheHandler appLaunchCacheHandler;
        synchronized (ApmServiceLocator.class) {
            if (ApmServiceLocator.appLaunchCacheHandler == null) {
                ApmServiceLocator.appLaunchCacheHandler = new AppLaunchCacheHandler();
            }
            appLaunchCacheHandler = ApmServiceLocator.appLaunchCacheHandler;
        }
        this.cache = appLaunchCacheHandler;
        this.sessionCache = ApmServiceLocator.getSessionCacheHandler();
        this.configurations = ApmServiceLocator.getApmConfig();
    }

    /**
     * Returns the launches stored for sessionId as mapped by the cache handler, or null when there
     * is no database manager or the query or read throws; the cursor is closed in every case.
     */
    @Override
    public final ArrayList getAppLaunches(String sessionId) {
        AppLaunchCacheHandler appLaunchCacheHandler = this.cache;
        DatabaseManager databaseManager = appLaunchCacheHandler.databaseManager;
        if (databaseManager == null) {
            return null;
        }
        SQLiteDatabaseWrapper database = databaseManager.openDatabase();
        Cursor cursor = null;
        try {
            cursor = database.query("app_launch", null, "session_id = ?", new String[]{sessionId}, null);
            ArrayList appLaunches = appLaunchCacheHandler.readAppLaunches(database, cursor);
            // acquires and releases the database lock
            synchronized (database) {
            }
            return appLaunches;
        } catch (Exception e) {
            appLaunchCacheHandler.logger.logError("Error while getting app launches for session: " + e.getMessage(), e);
            NonFatalDiagnostics.reportNonFatal(0, "Error while getting app launches for session: " + e.getMessage(), e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Deletes attribute rows before launch rows, and resets the session launch counters even when
     * no database manager exists.
     */
    @Override
    public final void clearAll() {
        DatabaseManager databaseManager = this.cache.databaseManager;
        if (databaseManager != null) {
            SQLiteDatabaseWrapper database = databaseManager.openDatabase();
            database.execSQL("delete from app_launch_attributes");
            database.execSQL("delete from app_launch");
            // acquires and releases the database lock
            synchronized (database) {
            }
        }
        SessionCacheHandler sessionCacheHandler = this.sessionCache;
        if (sessionCacheHandler != null) {
            sessionCacheHandler.clearAppLaunchCounters();
        }
    }

    /**
     * Deletes every launch row with this name across all sessions; session counters are reset only
     * when clearSessionCounters is true.
     */
    @Override
    public final void deleteAppLaunch(String name, boolean clearSessionCounters) {
        DatabaseManager databaseManager = this.cache.databaseManager;
        if (databaseManager != null) {
            SQLiteDatabaseWrapper database = databaseManager.openDatabase();
            database.delete("app_launch", "name = ? ", new String[]{name});
            // acquires and releases the database lock
            synchronized (database) {
            }
        }
        if (clearSessionCounters) {
            SessionCacheHandler sessionCacheHandler = this.sessionCache;
            if (sessionCacheHandler != null) {
                sessionCacheHandler.clearAppLaunchCounters();
            }
        }
    }

    /**
     * Returns the new launch row id, or -1 when there is no database manager; the counter update
     * and both trims run only for an id other than -1.
     */
    public final long insertAppLaunch(String sessionId, AppLaunchCacheModel appLaunchCacheModel) {
        AppLaunchCacheHandler appLaunchCacheHandler = this.cache;
        long id;
        if (appLaunchCacheHandler.databaseManager != null) {
            InternalLogger.logVerbose("inserting app launch");
            SQLiteDatabaseWrapper database = appLaunchCacheHandler.databaseManager.openDatabase();
            ContentValues values = new ContentValues();
            values.put("session_id", sessionId);
            String launchName = appLaunchCacheModel.type;
            // Name and screen name columns are written only when non-null, so a null type leaves
            // the row unnamed and also skips trimming below.
            if (launchName != null) {
                values.put("name", launchName);
            }
            String screenName = appLaunchCacheModel.screenName;
            if (screenName != null) {
                values.put("screen_name", screenName);
            }
            values.put("start_time", Long.valueOf(appLaunchCacheModel.timestamp));
            values.put("duration", Long.valueOf(appLaunchCacheModel.duration));
            id = database.insert("app_launch", values);
            Map attributes = appLaunchCacheModel.metrics;
            if (attributes != null) {
                // Each metrics entry becomes one attribute row linked by the new id; keys and
                // values are cast to String, so any other type throws ClassCastException.
                for (Map.Entry entry : (Set<Map.Entry>) attributes.entrySet()) {
                    ContentValues attributeValues = new ContentValues();
                    attributeValues.put("app_launch_id", Long.valueOf(id));
                    attributeValues.put("attribute_key", (String) entry.getKey());
                    attributeValues.put("attribute_value", (String) entry.getValue());
                    database.insert("app_launch_attributes", attributeValues);
                }
            }
            // acquires and releases the database lock
            synchronized (database) {
            }
            InternalLogger.logVerbose("inserting app launch done with id " + id);
        } else {
            id = -1L;
        }
        SessionCacheHandler sessionCacheHandler = this.sessionCache;
        // The session launch count rises only when the insert produced an id.
        if (sessionCacheHandler != null && id != -1L) {
            sessionCacheHandler.incrementAppLaunchCount(sessionId);
        }
        String name = appLaunchCacheModel.type;
        if (id != -1L && name != null) {
            ApmConfig apmConfig = this.configurations;
            SessionCacheHandler sessionCacheHandler2 = this.sessionCache;
            if (sessionCacheHandler2 != null) {
                // keep only the newest launches of this type within the session
                long limitPerSession = apmConfig.getAppLaunchesLimitPerSession(name);
                DatabaseManager databaseManager = appLaunchCacheHandler.databaseManager;
                int deletedCount;
                if (databaseManager != null) {
                    // sessionId and name are bound twice, once for the outer delete and once for
                    // the subquery; e.g. with a limit of 3 and cold ids 10 to 14 in the session,
                    // the subquery keeps 14, 13 and 12 and rows 10 and 11 are deleted, giving
                    // deletedCount 2.
                    String[] args = {sessionId, name, sessionId, name, String.valueOf(limitPerSession)};
                    try {
                        deletedCount = databaseManager.openDatabase().delete("app_launch", "session_id = ? AND name = ? AND app_launch_id NOT IN (SELECT app_launch_id FROM app_launch where session_id = ? AND name = ? ORDER BY app_launch_id DESC LIMIT ?)", args);
                    } catch (Exception e) {
                        String message = "Error while trimming app launches: " + e.getMessage();
                        InternalLogger internalLogger = appLaunchCacheHandler.logger;
                        internalLogger.logError(message, e);
                        NonFatalDiagnostics.reportNonFatal(0, "Error while trimming app launches: " + e.getMessage(), e);
                        // -1 marks a failed trim, so no dropped launches are recorded for it.
                        deletedCount = -1;
                    }
                } else {
                    deletedCount = -1;
                }
                // Only rows actually removed are added to the session's dropped launch count.
                if (deletedCount > 0) {
                    sessionCacheHandler2.addDroppedAppLaunches(deletedCount, sessionId);
                }
            }
            // keep only the newest launches of this type overall
            SharedPreferencesWrapper preferences = apmConfig.preferences;
            // Known types default to 1000 when preferences are unavailable or hold no value.
            long storeLimit = 1000L;
            switch (name) {
                case "hot":
                    if (preferences != null) {
                        storeLimit = preferences.getLong("HOT_LAUNCHES_STORE_LIMIT", 1000L);
                    }
                    break;
                case "cold":
                    if (preferences != null) {
                        storeLimit = preferences.getLong("COLD_LAUNCHES_STORE_LIMIT", 1000L);
                    }
                    break;
                case "warm":
                    if (preferences != null) {
                        storeLimit = preferences.getLong("WARM_APP_LAUNCHES_STORE_LIMIT", 1000L);
                    }
                    break;
                default:
                    // An unrecognised type gets a limit of 0, so the overall trim below deletes
                    // every row with that name, including the one just inserted.
                    storeLimit = 0L;
                    break;
            }
            DatabaseManager databaseManager = appLaunchCacheHandler.databaseManager;
            if (databaseManager != null) {
                // In SQLite LIMIT -1 means no upper bound, so OFFSET storeLimit skips the newest
                // storeLimit rows and deletes all older ones; e.g. 1005 hot rows with a limit of
                // 1000 lose their 5 oldest.
                String[] args = {name, "-1", String.valueOf(storeLimit)};
                SQLiteDatabaseWrapper database = databaseManager.openDatabase();
                try {
                    database.delete("app_launch", "app_launch_id IN (SELECT app_launch_id FROM app_launch WHERE name = ? ORDER BY app_launch_id DESC LIMIT ? OFFSET ?)", args);
                } catch (Exception e) {
                    String message = "Error while trimming app launches: " + e.getMessage();
                    InternalLogger internalLogger = appLaunchCacheHandler.logger;
                    internalLogger.logError(message, e);
                    NonFatalDiagnostics.reportNonFatal(0, "Error while trimming app launches: " + e.getMessage(), e);
                }
            }
        }
        return id;
    }
}
