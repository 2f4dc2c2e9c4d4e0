/*
 * Counts successful and failed network requests into a report and saves it through the diagnostics
 * cache. Each public callback wraps its work in a DiagnosticsTask queued on the keyed executor
 * under the NetworkDiagnostics tag, and those tasks read and replace the shared currentReport and
 * requestCount. After each counted request, scheduleDump either saves at once when five requests
 * have built up or arms a 10-second timer whose task goes back through the keyed executor to save.
 * start must run first: it loads the report and subscribes to core events, and a session-finished
 * event forces a save.
 */
package com.instabug.library.networkDiagnostics.manager

import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.core.eventbus.eventpublisher.IBGDisposable
import com.instabug.library.networkDiagnostics.caching.NetworkDiagnosticsCache
import com.instabug.library.networkDiagnostics.caching.NetworkDiagnosticsCacheManager
import com.instabug.library.networkDiagnostics.configuration.NetworkDiagnosticsConfig
import com.instabug.library.networkDiagnostics.configuration.NetworkDiagnosticsConfiguration
import com.instabug.library.networkDiagnostics.model.NetworkDiagnosticsReport
import com.instabug.library.settings.SettingsConfig
import com.instabug.library.settings.SettingsManager
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.threading.KeyedExecutor
import com.instabug.library.util.threading.MainThreadExecutor
import com.instabug.library.util.threading.OrderedExecutorService
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

internal class NetworkDiagnosticsManager(
    executor: KeyedExecutor,
    configurationProvider: NetworkDiagnosticsConfig,
    cachingManager: NetworkDiagnosticsCacheManager,
    scheduledExecutor: ScheduledThreadPoolExecutor,
    mainThreadExecutor: MainThreadExecutor,
) : NetworkDiagnosticsController {

    /**
     * Cached report object for the current run
     */
    internal var currentReport: NetworkDiagnosticsReport? = null

    /**
     * scheduledExecutor used for scheduled tasks
     */
    private val scheduledExecutor: ScheduledExecutorService = scheduledExecutor

    /**
     * executor used for loading/dumping work
     */
    internal val executor: OrderedExecutorService = executor
    private val mainThreadExecutor: Executor = mainThreadExecutor

    /**
     * Cache manager for network diagnostics
     */
    internal val cache: NetworkDiagnosticsCache = cachingManager

    /**
     * Provider for network diagnostics configurations
     */
    internal val configuration: NetworkDiagnosticsConfiguration = configurationProvider

    /**
     * Subscription to SDK core events
     */
    internal var eventSubscription: IBGDisposable? = null

    /**
     * Counts requests since the last save; dumpToCache resets it to 0. For example, the fifth
     * counted request brings it to 5, so scheduleDump saves at once instead of waiting.
     */
    internal var requestCount = 0

    /**
     * Scheduled future for the timed cache dump
     */
    internal var dumpFuture: ScheduledFuture<*>? = null

    /**
     * Only queues a task; the enabled check and the counting happen later inside DiagnosticsTask
     * on the keyed executor.
     */
    override fun onRequestFailed() {
        DiagnosticsTask(this, NetworkDiagnosticsTaskType.RequestFailed).also {
            executor.executeKeyed(it, tag)
        }
    }

    override fun onRequestSucceeded() {
        DiagnosticsTask(this, NetworkDiagnosticsTaskType.RequestSucceeded).also {
            executor.executeKeyed(it, tag)
        }
    }

    override fun start() {
        DiagnosticsTask(this, NetworkDiagnosticsTaskType.Load).also {
            executor.executeKeyed(it, tag)
        }
    }

    /**
     * Clears the cache directly on the caller's thread rather than through the keyed executor.
     */
    override fun clearCache() {
        cache.clear()
    }

    /**
     * Cancels the pending dump, then dumps to cache if the request count reached 5,
     * otherwise reschedules a dump 10 seconds later.
     */
    internal fun scheduleDump() {
        // Cancelling without interrupting drops a timer armed by an earlier request, so the
        // 10-second wait restarts from the latest counted request.
        dumpFuture?.cancel(false)
        dumpFuture = null
        // Example: after 4 counted requests the save is deferred to the timer, and the fifth
        // request reaches 5 and saves immediately. If no report exists, the save is skipped and
        // the count stays at 5 or more, so each later call keeps taking this branch.
        if (requestCount >= 5) {
            InstabugSDKLogger.logInfo(
                "IBG-Core",
                "Request count threshold reached. Dumping network diagnostics to cache"
            )
            InstabugSDKLogger.logDebug(
                "IBG-Core",
                "ND: $currentReport"
            )
            dumpToCache()
        } else {
            // schedule dump 10 seconds later
            dumpFuture = scheduledExecutor.schedule(
                DiagnosticsTask(
                    this,
                    NetworkDiagnosticsTaskType.ScheduleDump
                ),
                10000L,
                TimeUnit.MILLISECONDS
            )
        }
    }

    internal fun dumpToCache() {
        // The count is reset only after cache.save returns, so if save throws, the count is kept.
        if (requestCount > 0) {
            currentReport?.let {
                cache.save(it)
                requestCount = 0
            }
        }
    }

    /**
     * Dumps the network diagnostics to cache when the session finishes
     */
    fun handleSDKCoreEvents(event: IBGSdkCoreEvent) {
        // Only the session-finished event triggers a save; every other core event is ignored.
        if (event == IBGSdkCoreEvent.V3Session.V3SessionFinished) {
            SettingsManager.getInstance()
            val session_sync_immediately =
                SettingsConfig.getInstance().syncSessionsImmediately

            InstabugSDKLogger.logInfo(
                "IBG-Core",
                "Session ended. Dumping network diagnostics to cache"
            )
            InstabugSDKLogger.logDebug(
                "IBG-Core",
                "ND: $currentReport"
            )
            // Cancels the pending timed dump before saving, so the timer does not fire an extra
            // dump afterwards.
            val dumpToCache = {
                dumpFuture?.cancel(false)
                dumpFuture = null
                this.dumpToCache()
            }

            // With immediate session sync, the save runs on the thread that delivered the event;
            // otherwise it is queued on the keyed executor under the same tag as the counter
            // tasks.
            if (session_sync_immediately) {
                dumpToCache()
            } else {
                Runnable { dumpToCache() }.also {
                    executor.executeKeyed(it, tag)
                }
            }
        }
    }

    companion object {
        /**
         * The key passed to every executeKeyed call in both the manager and DiagnosticsTask.
         */
        const val tag: String = "NetworkDiagnostics"
    }
}
