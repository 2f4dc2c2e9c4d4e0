/*
 * Runs the network diagnostics work as Runnable tasks that the manager queues on its keyed
 * executor. Load reads the cached report and subscribes to core events. RequestFailed and
 * RequestSucceeded each add one to a counter in a copied report and then ask the manager to
 * schedule a dump. ScheduleDump is fired by the manager's timer and queues a DumpToCache task back
 * onto the keyed executor, and that task saves the report. Every task reads and writes the
 * manager's currentReport, requestCount and dumpFuture fields, so while currentReport is null the
 * request tasks change nothing.
 */
package com.instabug.library.networkDiagnostics.manager

import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventSubscriber
import com.instabug.library.networkDiagnostics.manager.NetworkDiagnosticsManager.Companion.tag
import com.instabug.library.networkDiagnostics.manager.NetworkDiagnosticsTaskType.DumpToCache
import com.instabug.library.networkDiagnostics.manager.NetworkDiagnosticsTaskType.Load
import com.instabug.library.networkDiagnostics.manager.NetworkDiagnosticsTaskType.RequestFailed
import com.instabug.library.networkDiagnostics.manager.NetworkDiagnosticsTaskType.RequestSucceeded
import com.instabug.library.networkDiagnostics.manager.NetworkDiagnosticsTaskType.ScheduleDump
import com.instabug.library.networkDiagnostics.model.NetworkDiagnosticsReport
import com.instabug.library.networkDiagnostics.model.RequestCounters
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.SdkUtils

/**
 * Picks which branch of DiagnosticsTask.run executes; DumpToCache has no branch of its own and
 * falls into the else branch.
 */
internal enum class NetworkDiagnosticsTaskType {
    RequestFailed,
    RequestSucceeded,
    Load,
    ScheduleDump,
    DumpToCache,
}

internal class DiagnosticsTask(
    private val manager: NetworkDiagnosticsManager,
    private val taskType: NetworkDiagnosticsTaskType,
) : Runnable {
    override fun run() {
        when (taskType) {
            Load -> {
                // Nothing is loaded and no subscription is made when diagnostics are disabled, so
                // session-finished events never reach the manager in that case.
                if (manager.configuration.isEnabled()) {
                    InstabugSDKLogger.logInfo(
                        "IBG-Core",
                        "Loading cached network diagnostics",
                    )
                    manager.currentReport = manager.cache.load()
                    // We only subscribe to events if the diagnostics is enabled
                    manager.eventSubscription =
                        IBGCoreEventSubscriber.subscribe(
                            manager::handleSDKCoreEvents,
                        )
                    manager.currentReport?.apply {
                        // When the cached counters carry a different app token, the report is
                        // rebuilt with fresh RequestCounters, and the cached counters are passed
                        // as the second constructor argument.
                        if (counters.appToken != SdkUtils.getAppToken()) {
                            manager.currentReport =
                                NetworkDiagnosticsReport(
                                    RequestCounters(),
                                    counters,
                                )
                        }
                    }
                }
            }
            RequestFailed -> {
                if (manager.configuration.isEnabled()) {
                    // Inside run, copy and counters refer to the report as it was before this
                    // update; the report is replaced by a copy rather than changed in place.
                    manager.currentReport?.run {
                        // The count rises only when a report exists; scheduleDump compares it with
                        // 5 to choose between saving now and arming the 10-second timer.
                        manager.requestCount++
                        manager.currentReport =
                            copy(
                                counters =
                                    counters.copy(
                                        failed = counters.failed + 1,
                                    ),
                            )
                        InstabugSDKLogger.logDebug(
                            "IBG-Core",
                            "ND: Number of failed requests increased: ${manager.currentReport?.counters}",
                        )
                        manager.scheduleDump()
                    }
                }
            }
            RequestSucceeded -> {
                if (manager.configuration.isEnabled()) {
                    manager.currentReport?.run {
                        manager.requestCount++
                        manager.currentReport =
                            copy(
                                counters =
                                    counters.copy(
                                        succeeded = counters.succeeded + 1,
                                    ),
                            )
                        InstabugSDKLogger.logDebug(
                            "IBG-Core",
                            "ND: Number of succeeded requests increased: ${manager.currentReport?.counters}",
                        )
                        manager.scheduleDump()
                    }
                }
            }
            ScheduleDump -> {
                // This runs on the scheduled executor's thread, so the save is handed back to the
                // keyed executor under the same tag as the counter tasks that share these fields.
                DiagnosticsTask(manager, DumpToCache).also {
                    manager.executor.executeKeyed(it, tag)
                }
            }
            else -> {
                // For NetworkDiagnosticsTaskType.DumpToCache
                InstabugSDKLogger.logInfo(
                    "IBG-Core",
                    "Network diagnostics timed dumping to cache",
                )
                InstabugSDKLogger.logDebug(
                    "IBG-Core",
                    "ND: ${manager.currentReport}",
                )
                // dumpToCache saves only if at least one request was counted since the last save.
                manager.dumpToCache()
            }
        }
    }
}
