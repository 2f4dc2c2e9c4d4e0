/*
 * Runs one of many small maintenance jobs chosen by an integer id, so a single Runnable type can
 * be handed to any executor for each job. run() dispatches on taskId. Most branches call straight
 * into Instabug SDK components. A few carry their own logic: sweeping stale ANR and crash state
 * files, deleting every cached crash with its files and attachments, recording the current
 * session's duration, and migrating a UUID. The ANR sweep, the crash sweep and crash deletion all
 * lock the same class monitor, so those blocks never interleave with one another.
 */
package com.torriria.wallet.utils.debug

import com.instabug.anr.cache.AnrCacheManager
import com.instabug.anr.network.AnrSyncManager
import com.instabug.apm.APMPlugin
import com.instabug.featuresrequest.FeaturesRequestPlugin
import com.instabug.library.Instabug
import com.instabug.library.core.InstabugCore
import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventPublisher
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.core.plugin.PluginRegistry
import com.instabug.library.experiments.di.ExperimentsServiceLocator
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.internal.storage.cache.AttachmentsDbHelper
import com.instabug.library.internal.storage.cache.db.DatabaseManager
import com.instabug.library.internal.storage.executor.DeleteOperationExecutor
import com.instabug.library.internal.storage.operation.DeleteUriDiskOperation
import com.instabug.library.internal.video.InternalAutoScreenRecorderHelper
import com.instabug.library.model.v3Session.m_2
import com.instabug.library.sessionV3.di.SessionV3Dependencies
import com.instabug.library.sessionV3.manager.SessionV3Manager
import com.instabug.library.sessionV3.sync.f_2
import com.instabug.library.sessionV3.sync.j_2
import com.instabug.library.settings.SettingsManager
import com.instabug.library.settings.SettingsCache
import com.instabug.library.user.`e$a`
import com.instabug.library.user.e_2
import com.instabug.library.util.DiskUtils
import com.instabug.library.util.FileUtils
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.TimeUtils
import com.instabug.survey.SurveyPlugin
import java.io.File
import org.json.JSONException
import org.web3j.utils.Async

/**
 * taskId selects the branch in run(). Ids 1, 9 and 16 do nothing, and any id from 25 up or below 0
 * falls to the else branch, which shuts down the web3j default executor service.
 */
class MaintenanceTask(val taskId: Int) : Runnable {

    /**
     * Reads the stored old UUID, then branches on whether any plugin reports activity. With
     * activity, it sends a migration request that pairs the current UUID with the old one. Without
     * activity, it calls e_2.a() and only logs. Both UUIDs must be non-null for the request to be
     * sent; if either is null, the method logs a line and returns.
     */
    private fun migrateUuid() {
        InstabugSDKLogger.a("IBG-Core", "migrate UUID")
        SettingsManager.getInstance()

        // Stays null when the settings cache or its preferences are missing, and a null value
        // later stops the migration request.
        var oldUuid: String? = null

        // get old uuid
        if (SettingsCache.getInstance() != null) {
            val preferences = SettingsCache.getInstance()?.preferences
            if (preferences != null) {
                oldUuid = preferences.getString("ib_md5_uuid", null)
            }
        }

        // check if there is any activity
        val lastActivityTime = synchronized(PluginRegistry.lock) {
            // Holding the registry lock keeps the plugin list steady while the latest activity
            // time is taken as the maximum over all plugins. For example, times 0, 120 and 90 give
            // 120. The result stays 0 when the method check fails or no plugin reports a positive
            // time.
            var latest = 0L
            if (PluginRegistry.hasMethod("getLastActivityTime()")) {
                for (plugin in PluginRegistry.plugins) {
                    val pluginActivityTime = plugin.lastActivityTime
                    if (pluginActivityTime > latest) {
                        latest = pluginActivityTime
                    }
                }
            }
            latest
        }
        // Zero counts as no activity; any positive maximum counts as activity.
        val isUserHasActivity = lastActivityTime != 0L
        InstabugSDKLogger.g(
            "IBG-Core", "isUserHasActivity: $isUserHasActivity"
        )
        if (isUserHasActivity) {
            SettingsManager.getInstance()
            SettingsManager.E(true)
            try {
                SettingsManager.getInstance()
                val newUuid = SettingsManager.getUuid()
                if (newUuid == null) {
                    InstabugSDKLogger.g(
                        "IBG-Core", "old uuid is null"
                    )
                    return
                }
                if (oldUuid == null) {
                    InstabugSDKLogger.g(
                        "IBG-Core", "New UUID is null"
                    )
                    return
                }
                e_2.b(newUuid, oldUuid)
                // lazily created shared migration service
                val migrationService = synchronized(com.instabug.library.networkv2.service.c::class.java) {
                    // The shared service is created on first use inside the class lock, so
                    // concurrent runs share one instance and later runs reuse it.
                    if (com.instabug.library.networkv2.service.c.b == null) {
                        com.instabug.library.networkv2.service.c.b = com.instabug.library.networkv2.service.c()
                    }
                    com.instabug.library.networkv2.service.c.b
                }
                migrationService
                    .a(newUuid, oldUuid, `e$a`(newUuid, oldUuid))
            } catch (e: JSONException) {
                // Only JSONException is caught here; any other exception from the request escapes
                // to the caller of run().
                InstabugSDKLogger.c(
                    "IBG-Core",
                    "Something went wrong while do UUID migration request",
                    e
                )
            }
        } else {
            // Without activity no request is sent at all; a null old UUID is only logged.
            e_2.a()
            if (oldUuid == null) {
                InstabugSDKLogger.g("IBG-Core", "New UUID is null")
            }
        }
    }

    /**
     * Each branch finishes its work on the calling thread, except 17, which hands task 18 to the
     * session executor, and 0, which ends the process.
     */
    override fun run() {
        when (taskId) {

            // Runtime.exit begins JVM shutdown with status 0 and never returns normally, so
            // nothing after this point runs.
            0 -> Runtime.getRuntime().exit(0)

            // The alarm receiver's completion callback, whose body is empty.
            1 -> {}

            // Deletes ANR state files that no cached ANR still references, then starts an ANR sync
            // when the value read from anrs_table is positive.
            2 -> {
                synchronized(com.instabug.crash.utils.a_2::class.java) {
                    val staleFiles = FileUtils.j("files:anr_state:")
                    if (staleFiles.isNotEmpty()) {
                        InstabugSDKLogger.g(
                            "IBG-CR",
                            "Found ${staleFiles.size} stale ANR state files on disk, cleaning ..."
                        )
                        // Collected once before the loop, so every file is checked against the
                        // same snapshot of state URIs.
                        val anrStates = AnrCacheManager.getAnrs().map { it.stateUri }
                        for (file in staleFiles) {
                            try {
                                // a file is still in use when a cached state names the id after "anr_state"
                                val isReferenced = anrStates.any {
                                    // The id is the text after "anr_state" (nine characters) and
                                    // one more separator character. For "x_anr_state_42", indexOf
                                    // gives 2, and 2 + 9 + 1 = 12 yields "42". A name too short
                                    // for that index throws, and the catch below handles it.
                                    it != null && it.contains(
                                        file.name.substring(file.name.indexOf("anr_state") + 9 + 1)
                                    )
                                }
                                // Referenced files are kept; for the others, the log records
                                // whether delete() succeeded.
                                if (!isReferenced) {
                                    InstabugSDKLogger.g(
                                        "IBG-CR",
                                        "file " + file.name + if (file.delete()) " is deleted" else " is not deleted"
                                    )
                                }
                            } catch (e: Exception) {
                                // A failure on one file is logged and reported as a non-fatal, and
                                // the loop carries on with the next file.
                                InstabugSDKLogger.b(
                                    "IBG-CR",
                                    "Error: " + e.message + " while cleaning stale ANR state files"
                                )
                                com.instabug.library.diagnostics.nonfatals.NonFatalDiagnostics.reportNonFatal(
                                    0,
                                    "can't clean Stale ANR State Files",
                                    e
                                )
                            }
                        }
                    }
                }
                // start anr report send job if database is not empty
                val db = DatabaseManager.a().openDatabase()
                val anrsCount =
                    db.m("anrs_table")
                        .toInt()
                synchronized(db) {}
                // Zero or a negative value skips the sync.
                if (anrsCount > 0) {
                    AnrSyncManager.getInstance().sync()
                }
            }

            3 -> APMPlugin.a()

            4 -> com.instabug.bug.network.b.d()

            5 -> {
                // a_2.f().c() is called only when at least one of these two cache lists is
                // non-empty; two empty lists skip it.
                val offlineChats = com.instabug.chat.cache.b.f()
                val offlineMessages = com.instabug.chat.cache.b.g()
                if (offlineChats.isNotEmpty() || offlineMessages.isNotEmpty()) {
                    com.instabug.chat.network.a_2.f().c()
                }
            }

            // Runs the same sweep as task 2, but for crash state files and the cached crash state
            // strings. It then trims and sends crashes, but only when
            // com.instabug.crash.cache.b.i() returns a positive value.
            6 -> {
                synchronized(com.instabug.crash.utils.a_2::class.java) {
                    val staleFiles = FileUtils.j("files:crash_state:")
                    if (staleFiles.isNotEmpty()) {
                        InstabugSDKLogger.g(
                            "IBG-CR",
                            "Found ${staleFiles.size} stale crash state files on disk, cleaning ..."
                        )
                        val crashStates = com.instabug.crash.cache.b.j()
                        for (file in staleFiles) {
                            try {
                                // a file is still in use when a cached state names the id after "crash_state"
                                val isReferenced = crashStates.any {
                                    // For "x_crash_state_7", indexOf gives 2, and 2 + 11 + 1 = 14
                                    // yields "7", the text after "crash_state" and its separator.
                                    it.contains(
                                        file.name.substring(file.name.indexOf("crash_state") + 11 + 1)
                                    )
                                }
                                if (!isReferenced) {
                                    InstabugSDKLogger.g(
                                        "IBG-CR",
                                        "file " + file.name + if (file.delete()) " is deleted" else " is not deleted"
                                    )
                                }
                            } catch (e: Exception) {
                                InstabugSDKLogger.b(
                                    "IBG-CR",
                                    "Error: " + e.message + " while cleaning stale ANR state files"
                                )
                                com.instabug.library.diagnostics.nonfatals.NonFatalDiagnostics.reportNonFatal(
                                    0,
                                    "can't clean Stale Crashes State Files",
                                    e
                                )
                            }
                        }
                    }
                }
                if (com.instabug.crash.cache.b.i() > 0) {
                    // Trimming runs under the cache class lock with one opened database passed to
                    // both h calls, first with true and then with false. A Throwable from either
                    // call is only logged, and sending still proceeds.
                    synchronized(com.instabug.crash.cache.b::class.java) {
                        InstabugSDKLogger.a("IBG-CR", "Inserting crash to DB")
                        val db = DatabaseManager.a().openDatabase()
                        try {
                            com.instabug.crash.cache.b.h(true, 100, db)
                            com.instabug.crash.cache.b.h(false, 100, db)
                        } catch (t: Throwable) {
                            InstabugSDKLogger.b("IBG-CR", "Error " + t.message + " while trimming incidents.")
                        } finally {
                            synchronized(db) {}
                        }
                    }
                    // The sender is created once under its class lock and reused by later runs.
                    val crashesSender = synchronized(com.instabug.crash.network.d_2::class.java) {
                        if (com.instabug.crash.network.d_2.a == null) {
                            com.instabug.crash.network.d_2.a = com.instabug.crash.network.d_2()
                        }
                        com.instabug.crash.network.d_2.a
                    }
                    crashesSender
                        .c()
                }
            }

            7 -> {
                // Both calls run only with a non-null application context. An exception from the
                // first call skips the second and is logged with its stack trace.
                if (Instabug.getApplicationContext() != null) {
                    try {
                        com.instabug.crash.network.d_2.e(Instabug.getApplicationContext())
                        com.instabug.crash.network.d_2.f(Instabug.getApplicationContext())
                    } catch (e: Exception) {
                        InstabugSDKLogger.c(
                            "IBG-CR",
                            "Error " + e.message + "occurred while uploading crashes",
                            e
                        )
                    }
                } else {
                    InstabugSDKLogger.a(
                        "IBG-CR",
                        "Context was null while uploading Crashes"
                    )
                }
            }

            // Deletes each crash id listed by the cache, front to back: its state file, attachment
            // files and attachment rows, then the cached crash itself.
            8 -> if (Instabug.getApplicationContext() != null) {
                val currentCrashes =
                    com.instabug.crash.cache.b.k()
                while (currentCrashes.size > 0) {
                    val crashId = currentCrashes[0]
                    val crash =
                        com.instabug.crash.cache.b.b(
                            Instabug.getApplicationContext(),
                            crashId
                        )
                    // A crash that cannot be loaded is logged and skipped, but its id is still
                    // removed below, so the loop keeps moving.
                    if (crash == null) {
                        InstabugSDKLogger.b(
                            "IBG-CR",
                            "Something went wrong while retrieving crash $crashId while deleting all crashes"
                        )
                    } else {
                        val stateUri = crash.e?.stateUri
                        if (stateUri != null) {
                            // Deleting the state file takes the shared lock. Both Exception and
                            // OutOfMemoryError are reported as non-fatals instead of ending the
                            // cleanup.
                            synchronized(com.instabug.crash.utils.a_2::class.java) {
                                if (Instabug.getApplicationContext() != null) {
                                    try {
                                        DeleteOperationExecutor(DeleteUriDiskOperation(stateUri)).a()
                                    } catch (e: Exception) {
                                        com.instabug.library.diagnostics.nonfatals.NonFatalDiagnostics.reportNonFatal(
                                            0,
                                            "crash state file couldn't be removed",
                                            e
                                        )
                                    } catch (e: OutOfMemoryError) {
                                        com.instabug.library.diagnostics.nonfatals.NonFatalDiagnostics.reportNonFatal(
                                            0,
                                            "crash state file couldn't be removed",
                                            e
                                        )
                                    }
                                }
                            }
                        }
                        synchronized(com.instabug.crash.utils.a_2::class.java) {
                            for (attachment in crash.d.a) {
                                // An attachment with a null c or b is skipped entirely, so its
                                // file is kept too.
                                if (attachment.c == null || attachment.b == null) {
                                    continue
                                }
                                File(attachment.c).delete()
                                // Row deletion uses AttachmentsDbHelper.a when attachment.a is not
                                // -1. Otherwise it falls back to AttachmentsDbHelper.b with
                                // attachment.b and the crash's a. With neither, it only logs.
                                if (attachment.a != -1L) {
                                    AttachmentsDbHelper.a(
                                        attachment.a
                                    )
                                } else if (crash.a != null) {
                                    AttachmentsDbHelper.b(
                                        attachment.b, crash.a
                                    )
                                } else {
                                    InstabugSDKLogger.b(
                                        "CrashCleanupUtils",
                                        "Couldn't delete attachments: crash.getId() is null"
                                    )
                                }
                            }
                        }
                        if (crash.a != null) {
                            com.instabug.crash.cache.b.f(crash.a)
                        }
                    }
                    // Removing the head after each pass is what ends the loop; without it the same
                    // id would repeat forever.
                    currentCrashes.removeAt(0)
                }
            }

            9 -> {
            }

            10 -> com.instabug.fatalhangs.di.a_2.a().clearFatalHangs(Instabug.getApplicationContext())

            11 -> FeaturesRequestPlugin.a()

            12 -> ExperimentsServiceLocator.getExperimentsManager().clearAllExperiments()

            13 -> InstabugCore.E(true)

            14 -> InternalAutoScreenRecorderHelper.a().d()

            15 -> IBGCoreEventPublisher.post(IBGSdkCoreEvent.NetworkActivated)

            16 -> {
            }

            // updates the session duration on the session executor
            17 -> SessionV3Dependencies.sessionExecutor.execute(MaintenanceTask(18))

            18 -> {
                // The try covers every step, so any Throwable goes to the reporting call instead
                // of escaping to the session executor.
                try {
                    val session = SessionV3Manager.currentSession
                    if (session != null) {
                        val start = session.startedAtMicros
                        // A negative difference yields null, and nothing is written. For example,
                        // now 1,000 with a start of 5,000 skips the write, while now 9,000 with a
                        // start of 5,000 stores 4,000 microseconds.
                        val duration = (TimeUtils.currentTimeStampMicroSeconds() - start).takeIf { it >= 0L }
                        if (duration != null) {
                            // Mode 0 is private to the app. The entry is keyed by the session id. A
                            // null context skips the write, and apply() saves in the background.
                            Instabug.getApplicationContext()
                                ?.getSharedPreferences("ibg_session_duration", 0)
                                ?.edit()
                                ?.putLong(session.id, duration)
                                ?.apply()
                        }
                    }
                } catch (t: Throwable) {
                    com.caverock.androidsvg.a_2.B(
                        "Something went wrong while updating session duration", t, 0, t,
                        "IBG-Core", t
                    )
                }
            }

            // Passes the ids of the sessions returned for m_2.SYNCED to j_2.a, then calls f_2.e().
            // A Throwable from j_2.a skips f_2.e, and any Throwable is caught and reported.
            19 -> {
                try {
                    // The destructuring lambda keeps only the first component of each returned
                    // element.
                    j_2.a(
                        (j_2.a_5.value).d(m_2.SYNCED).map { (id) ->
                            id
                        }
                    )

                    f_2.e()
                } catch (t: Throwable) {
                    com.caverock.androidsvg.a_2.B(
                        "Something Went Wrong while syncing Sessions", t, 0, t,
                        "IBG-Core", t
                    )
                }
            }

            20 -> migrateUuid()

            21 -> {
                // With no current session directory nothing happens; otherwise FileUtils.k is
                // evaluated for each file DiskUtils.b returns for that directory.
                val cacheDirectory = CoreServiceLocator.watchableSpansCacheDirectory.currentSessionDirectory
                if (cacheDirectory != null) {
                    for (file in DiskUtils.b(cacheDirectory)) {
                        if (!FileUtils.k(file.path)) {
                            file.path
                        }
                    }
                }
            }

            22 -> SurveyPlugin.d()

            23 -> {
                // Sets f to 0 on every announcement returned and passes each one back to c.i, one
                // at a time.
                val announcements = com.instabug.survey.announcements.cache.c.f()
                announcements.forEach {
                    it.f = 0
                    com.instabug.survey.announcements.cache.c.i(it)
                }
            }

            24 -> {
                // c.d().c() is called only when the list from b.c() is non-empty.
                if (com.instabug.survey.announcements.cache.b.c().isNotEmpty()) {
                    com.instabug.survey.announcements.network.c.d().c()
                }
            }

            else -> Async.defaultExecutorService().shutdown()
        }
    }
}
