/*
 * Runs a background ANR plugin whose lifecycle callbacks do nothing below Android 11. init
 * registers watchers on the sessions cache directory, the spans cache directory and the data
 * watcher. start reads the feature state into the shared enabled flag and then either removes
 * those watchers or migrates old sessions; sleep stops the captor and gives cleansing consent on
 * the same three stores. Most work is posted through PoolProvider's ordered IO tasks under one
 * key, so it reads enabled as earlier tasks left it. Feature events switch capture on or off, and
 * network activation syncs ANRs while enabled.
 */
package com.instabug.bganr

import android.content.Context
import com.instabug.anr.cache.AnrCacheManager
import com.instabug.anr.di.AnrDependencies
import com.instabug.anr.early_anr.EarlyAnrProcessor
import com.instabug.anr.network.AnrSyncManager
import com.instabug.commons.DefaultExitInfoExtractor
import com.instabug.commons.WakeableCleansableDataMigrationPlugin
import com.instabug.commons.di.CommonsLocator
import com.instabug.commons.logging.getOrReportError
import com.instabug.commons.logging.logDebug
import com.instabug.commons.logging.logError
import com.instabug.commons.logging.logVerbose
import com.instabug.commons.logging.reportIfFailure
import com.instabug.commons.models.Incident
import com.instabug.commons.snapshot.StateSnapshotCaptor
import com.instabug.commons.utils.SdkLevelUtils
import com.instabug.library.Instabug
import com.instabug.library.core.InstabugCore
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.sessionV3.sync.migratedAnrsFilter
import com.instabug.library.sessionV3.sync.noMigratedAnrsFilter
import com.instabug.library.util.TimeUtils
import com.instabug.library.util.threading.PoolProvider

class BackgroundAnrPlugin : WakeableCleansableDataMigrationPlugin {

    /**
     * Starts as true, so a wake or network task that runs before start's task has read
     * configuration behaves as if the feature is on. onFeatureStateChange compares against this
     * flag so it acts only on a real transition.
     */
    private var enabled: Boolean = true

    override fun sleep() {
        if (!SdkLevelUtils.isAtLeastR()) return // Plugin only runs on Android 11+
        runInBackground {
            BgAnrLocator.cacheDirectoryLazy
            // Stops the captor that wake and onFeatureStateChange start with the same first
            // argument.
            CommonsLocator.getCaptorsRegistry().stop(3, 1)
            CommonsLocator.getSessionsCacheDirectory().consentOnCleansing(3)
            CoreServiceLocator.watchableSpansCacheDirectory.consentOnCleansing(3)
            CoreServiceLocator.dataWatcher.consentOnCleansing(3)
        }
    }

    /**
     * Reads the feature state on the background queue and undoes init's registration when the
     * feature is off.
     */
    override fun start(context: Context) {
        if (!SdkLevelUtils.isAtLeastR()) return // Plugin only runs on Android 11+

        runInBackground {
            enabled = isFeatureEnabled()
            logDebug("ANRs-V2 -> Initial state = $enabled")

            // Reverses the three addWatcher calls made in init, since init registers them before
            // the feature state is known.
            if (!enabled) {
                BgAnrLocator.cacheDirectoryLazy
                CommonsLocator.getSessionsCacheDirectory().removeWatcher(3)
                CoreServiceLocator.watchableSpansCacheDirectory.removeWatcher(3)
                CoreServiceLocator.dataWatcher.removeWatcher(3)
            }
            // This check only logs; it does not change enabled or stop the migration below.
            if (!BgAnrLocator.getConfigurations().getAvailableValue()) {
                logError("Background ANR wasn't enabled as the feature seems to be disabled for" +
                    " your Instabug company account. Please contact support for more " +
                    "information.")
            }
            // Migration depends only on ANR availability, not on BG ANR being enabled; a null
            // application context skips it.
            if (BgAnrLocator.getConfigurations().isAnrAvailable()) {
                Instabug.getApplicationContext()?.let(::migrateOldAnrSessions)
            }
        }
    }

    /**
     * Unlike the other callbacks, this registers watchers synchronously on the calling thread and
     * ignores the feature state.
     */
    override fun init(context: Context) {
        if (!SdkLevelUtils.isAtLeastR()) {
            logError("Instabug Background ANR is disabled because It's supported starting from" +
                " Android 11.")
            return
        }
        BgAnrLocator.cacheDirectoryLazy
        CommonsLocator.getSessionsCacheDirectory().addWatcher(3)
        CoreServiceLocator.watchableSpansCacheDirectory.addWatcher(3)
        CoreServiceLocator.dataWatcher.addWatcher(3)
    }

    override fun handleSdkCoreEvent(sdkCoreEvent: IBGSdkCoreEvent) {
        if (!SdkLevelUtils.isAtLeastR()) return // Plugin only runs on Android 11+

        // Each handled event becomes a block that is run on the background queue; any other event
        // returns before anything is posted.
        val block: () -> Unit = when (sdkCoreEvent) {
            is IBGSdkCoreEvent.FeaturesFetched -> {
                logDebug("ANRs-V2 -> received features fetched")
                // The response is parsed into configuration first, so onFeatureStateChange sees
                // the fetched values.
                val onFeaturesFetched: () -> Unit = {
                    BgAnrLocator.parserLazy.value.handleConfiguration(sdkCoreEvent.response)
                    onFeatureStateChange()
                }
                onFeaturesFetched
            }

            is IBGSdkCoreEvent.Features -> {
                logDebug("ANRs-V2 -> received features")
                val onFeatures: () -> Unit = ::onFeatureStateChange
                onFeatures
            }

            is IBGSdkCoreEvent.NetworkActivated -> {
                logDebug("ANRs-V2 -> received network activated")
                // enabled is read when the task runs, not when the event arrives.
                val onNetworkActivated: () -> Unit = {
                    if (enabled) {
                        BgAnrLocator.cacheDirectoryLazy
                        AnrSyncManager.getInstance().sync()
                    }
                }
                onNetworkActivated
            }

            else -> return
        }
        runInBackground(block)
    }

    override fun wake() {
        if (!SdkLevelUtils.isAtLeastR()) return // Plugin only runs on Android 11+

        logDebug("ANRs-V2 -> Plugin is waking..")
        // When enabled, this repeats the enable steps of onFeatureStateChange except for adding
        // watchers: it clears this session's incidents, starts the captor, creates the baseline
        // file and migrates.
        runInBackground {
            if (enabled) {
                clearSessionIncidents()
                BgAnrLocator.cacheDirectoryLazy
                CommonsLocator.getCaptorsRegistry()
                    .start(3, StateSnapshotCaptor.Factory.create())
                createBaselineFile()
                Instabug.getApplicationContext()?.let(::migrateOldAnrSessions)
            }
        }
    }

    override fun stop() {}

    // region: utils
    private fun onFeatureStateChange() {
        // Returns when nothing changed, for example when enabled is true and either flag in the
        // configuration is still on.
        if (isFeatureEnabled() == enabled) return
        // isFeatureEnabled is evaluated again here, reading the configuration a second time.
        if (isFeatureEnabled()) {
            enabled = true
            logDebug("ANRs-V2 -> enabled")
            clearSessionIncidents()
            BgAnrLocator.cacheDirectoryLazy
            CommonsLocator.getCaptorsRegistry()
                .start(3, StateSnapshotCaptor.Factory.create())
            createBaselineFile()
            Instabug.getApplicationContext()?.let(::migrateOldAnrSessions)
            // Registers the same watchers as init, because the disable path or start may have
            // removed them.
            CommonsLocator.getSessionsCacheDirectory().addWatcher(3)
            CoreServiceLocator.watchableSpansCacheDirectory.addWatcher(3)
            CoreServiceLocator.dataWatcher.addWatcher(3)

        } else {
            enabled = false
            logDebug("ANRs-V2 -> disabled")
            // With no running session, no incidents are inserted, but the remaining teardown still
            // runs.
            val session = InstabugCore.getRunningSession()
            session?.let {
                BgAnrLocator.cacheDirectoryLazy
                // Records a BG_ANR incident with a null id for the running session;
                // clearSessionIncidents removes such incidents on the next enable or wake.
                CommonsLocator.getSessionIncidentsRepository().insertIncident(it.id, null, Incident.Type.BG_ANR)
            }
            session?.let {
                BgAnrLocator.cacheDirectoryLazy
                CommonsLocator.getSessionIncidentsRepository().insertIncident(it.id, null, Incident.Type.ANR)
            }
            BgAnrLocator.cacheDirectoryLazy
            CommonsLocator.getCaptorsRegistry().stop(3, 1)

            // wipe everything
            BgAnrLocator.cacheDirectoryLazy.value.deleteFileDir()

            // stop tracking
            CommonsLocator.getSessionsCacheDirectory().removeWatcher(3)
            CoreServiceLocator.watchableSpansCacheDirectory.removeWatcher(3)
            CoreServiceLocator.dataWatcher.removeWatcher(3)

            // Only logs, when the account-level availability value is false.
            if (!BgAnrLocator.getConfigurations().getAvailableValue()) {
                logError("Background ANR wasn't enabled as the feature seems to be disabled for" +
                    " your Instabug company account. Please contact support for more " +
                    "information.")
            }
        }
    }

    private fun runInBackground(block: () -> Unit) {
        // Each block becomes a Runnable posted under the key bg-anr-op.
        PoolProvider.postOrderedIOTask(Runnable { block() }, "bg-anr-op")
    }

    /**
     * Migrates the old sessions directories and re-creates the incidents of their previous BG ANRs.
     */
    private fun migrateOldAnrSessions(context: Context): MigrationResult {
        BgAnrLocator.cacheDirectoryLazy
        // The migrator gets the sessions cache directory, an exit info extractor, the spans cache
        // directory and the plugin configuration.
        val migrator = SessionMigrator(
            CommonsLocator.getSessionsCacheDirectory(),
            DefaultExitInfoExtractor(),
            CoreServiceLocator.watchableSpansCacheDirectory,
            BgAnrLocator.getConfigurations(),
        )
        // Read once so that the success result and the fallback both list every old directory
        // name.
        val oldSessionsDirectories = migrator.sessionsCacheDirectory.oldSessionsDirectories
        // If migration throws, getOrReportError reports it and returns the fallback: no migrated
        // ANRs and no timestamps, so every old session is treated as unmigrated.
        val migrationResult: MigrationResult = runCatching {
            val migratedTimestamps = mutableListOf<Long>()
            // migratedTimestamps is passed in as a mutable list; the timestamps the migrator adds
            // are later used to skip exit infos that are already covered.
            val migratedAnrs = migrator.migrateSessions(oldSessionsDirectories, context, migratedTimestamps)
            MigrationResult(migratedAnrs, oldSessionsDirectories.map { it.name }, migratedTimestamps)
        }.let { result ->
            getOrReportError(
                false,
                "Failed to migrate Background ANRs",
                result,
                MigrationResult(emptyList(), oldSessionsDirectories.map { it.name }, emptyList())
            )
        }
        logDebug("ANRs-V2 -> migration result $migrationResult")
        BgAnrLocator.cacheDirectoryLazy
        // Cleansing consent is given after the migration, whether it succeeded or fell back.
        CommonsLocator.getSessionsCacheDirectory().consentOnCleansing(3)
        CoreServiceLocator.watchableSpansCacheDirectory.consentOnCleansing(3)
        CoreServiceLocator.dataWatcher.consentOnCleansing(3)
        migrationResult.migratedAnrs.forEach {
            BgAnrLocator.cacheDirectoryLazy
            // Each migrated ANR gets an incident carrying its report uuid and its own type.
            CommonsLocator.getSessionIncidentsRepository().insertIncident(
                it.sessionId,
                it.metadata.uuid,
                it.type
            )
        }

        val migratedSessionIds = migrationResult.migratedAnrs.map { it.sessionId }.toSet()
        // Session ids are directory names. Example: old directories s1, s2 and s3 with migrated
        // ANRs only in s2 give s1 and s3, and each gets null-id BG_ANR and ANR incidents.
        val unmigratedSessionIds = migrationResult.sessionIds - migratedSessionIds

        unmigratedSessionIds.forEach {
            BgAnrLocator.cacheDirectoryLazy
            CommonsLocator.getSessionIncidentsRepository().insertIncident(
                it,
                null,
                Incident.Type.BG_ANR,
            )
            CommonsLocator.getSessionIncidentsRepository().insertIncident(
                it,
                null,
                Incident.Type.ANR,
            )
        }

        // Uses migratedAnrsFilter when at least one ANR was migrated; with zero it uses
        // noMigratedAnrsFilter.
        val batchingFilter =
            migrationResult.migratedAnrs.size.takeIf { it > 0 }?.let { migratedAnrsFilter } ?: noMigratedAnrsFilter
        // The sessions are synced with it (while sessions are on).
        app.background.BackgroundTask(batchingFilter, 3).run()

        val earlyAnrProcessor = EarlyAnrProcessor(
            AnrDependencies.getConfigurationsProvider(),
            DefaultExitInfoExtractor()
        )
        val configurationsProvider = earlyAnrProcessor.configurationsProvider
        val migratedAnrsTimestamps = migrationResult.migratedTimestamps
        // Failures here are reported rather than thrown, so the sync below still runs.
        runCatching {
            // The chain stops with null when exit info capture is disabled or the app is not in
            // the foreground.
            earlyAnrProcessor.infoExtractor
                .takeIf { configurationsProvider.isExitInfoCaptureEnabled() }
                ?.takeIf { InstabugCore.isAppOnForeground(context) }
                ?.let { extractor ->
                    logVerbose("ANRs-V2 -> getting exit info")
                    earlyAnrProcessor.collectAnrs(extractor, context)
                }
                ?.let { exitInfos ->
                    logVerbose("ANRs-V2 -> filtering exit info list $exitInfos")
                    exitInfos
                        // ANR exits (reason 6) of foreground processes (importance 100)
                        .filter { it.reason == 6 && it.importance == 100 }
                        .filterNot { migratedAnrsTimestamps.contains(it.timestamp) }
                        .mapNotNull { EarlyAnrProcessor.buildAnrModel(it, context) }
                        .forEach { AnrCacheManager.insertAnr(it) }
                }
            // Runs even when the chain stopped early on either condition, so the capture time
            // advances whenever no exception occurred.
            configurationsProvider.setLastExitInfoCaptureTime(TimeUtils.currentTimeMillis())
        }.let { reportIfFailure("ANRs-V2 -> something went wrong while capturing early anr", it, true) }

        // Syncs only if the feature is enabled when migration finishes.
        if (enabled) {
            BgAnrLocator.cacheDirectoryLazy
            AnrSyncManager.getInstance().sync()
        }
        return migrationResult
    }

    private fun createBaselineFile() {
        BgAnrLocator.cacheDirectoryLazy
        // With no current session directory, nothing is created and only the null name is logged.
        val lastSessionDir = CommonsLocator.getSessionsCacheDirectory().currentSessionDirectory
        logDebug("ANRs-V2 -> Current session id: ${lastSessionDir?.name}")
        lastSessionDir?.runCatching {
            logDebug("ANRs-V2 -> Creating baseline file for session $name")
            // Failures are reported through reportIfFailure and are not rethrown.
            BgAnrCacheDirectory.BgAnrFiles.getTraceBlFile(this)
        }?.let { result ->
            reportIfFailure("ANRs-V2 -> Couldn't create baseline file for current session.", result, false)
        }
    }

    private fun clearSessionIncidents() {
        // Removes each incident type only while its own configuration flag is on; with no running
        // session, nothing is removed.
        val session = InstabugCore.getRunningSession()
        session?.takeIf { BgAnrLocator.getConfigurations().isEnabled() }?.let {
            CommonsLocator.getSessionIncidentsRepository().removeIncident(it.id, Incident.Type.BG_ANR)
        }

        session?.takeIf { BgAnrLocator.getConfigurations().isAnrAvailable() }?.let {
            CommonsLocator.getSessionIncidentsRepository().removeIncident(it.id, Incident.Type.ANR)
        }
    }
    // endregion

    companion object {

        /**
         * True when either background ANR or ANR capture is turned on in the configuration.
         */
        private fun isFeatureEnabled() =
            BgAnrLocator.getConfigurations().isEnabled() || BgAnrLocator.getConfigurations().isAnrAvailable()
    }
}
