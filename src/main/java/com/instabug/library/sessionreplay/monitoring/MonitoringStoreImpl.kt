/*
 * Persists session-replay monitoring data by turning each call into a task on one keyed executor.
 * Every task is submitted under the same key, "sr-monitoring-store-exec". Calls that return a
 * Future let callers wait for the result; the others only enqueue their task. The current session
 * directory lives in operationsDirectory, which is set here and read or replaced by the task
 * classes running on that executor.
 */
package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.internal.filestore.MultiSpansSelector
import com.instabug.library.internal.filestore.OperationScopeBuilder
import com.instabug.library.internal.filestore.ReadJSONFromFile
import com.instabug.library.internal.filestore.OperationsDirectory
import com.instabug.library.internal.filestore.SpansSelector
import com.instabug.library.util.Throttler
import com.instabug.library.util.ThrottlerImpl
import com.instabug.library.util.threading.KeyedExecutor
import com.instabug.library.util.threading.OrderedExecutorService
import java.util.concurrent.Callable
import java.util.concurrent.Future

/**
 * This is the core of the store layer. It's the main class accessed by the Session Replay monitor.
 * It provides API surface to operate with monitoring persisting.
 *
 * It works with one session at a time.
 */
internal class MonitoringStoreImpl (
    executor: KeyedExecutor,
    throttler: ThrottlerImpl,
    val opsDirectoryFactory: SessionMonitoringDirectory.SessionMonitoringDirectoryFactory
) : MonitoringStore {

    /**
     * This is the constructor's executor, held as an OrderedExecutorService; every method here
     * goes through its keyed submit or execute calls.
     */
    val executor: OrderedExecutorService = executor

    val throttler: Throttler = throttler

    /**
     * Stays null until createOperationsDirectory or a span start assigns it, so operations queued
     * before then are built against null.
     */
    internal var operationsDirectory: SessionMonitoringDirectory? = null

    /**
     * MonitoringLogTask hands this callback to the throttler. Each log the throttler releases is
     * queued as a mode-1 task, which writes it into the analytics file of the span matching
     * log.sessionId.
     */
    val screenRecordingListener = { log: SessionAnalytics ->
        executor.executeKeyed(MonitoringLogTask(mode = 1, store = this, log = log), "sr-monitoring-store-exec")
    }

    /**
     * The directory is assigned on the executor, after the tasks already queued. If the argument
     * is not a SessionMonitoringDirectory, the cast fails inside the Callable and the failure
     * shows up through the returned Future.
     */
    override fun createOperationsDirectory(operationsDirectory: OperationsDirectory): Future<Any> {
        return executor.submitKeyed(
            "sr-monitoring-store-exec",
            Callable<Any> {
                this.operationsDirectory = operationsDirectory as SessionMonitoringDirectory
                operationsDirectory
            }
        )
    }

    override fun clearStore(): Future<*> = executor
        .submitKeyed(
            "sr-monitoring-store-exec",
            StoreMaintenanceTask(mode = 0, store = this)
        )

    /**
     * Mode 1 shuts the spans down and then replaces operationsDirectory with a directory that has
     * no session.
     */
    override fun shutdown(): Future<*> = executor.submitKeyed(
        "sr-monitoring-store-exec",
        StoreMaintenanceTask(mode = 1, store = this)
    )


    override fun purgeStore() {
        executor
            .executeKeyed(
                SessionReplayStoreTask(mode = 5, store = this),
                "sr-monitoring-store-exec"
            )
    }

    /**
     * The selector is applied later, to whatever directory is current when the task runs.
     */
    override fun deleteSpans(spansSelector: MultiSpansSelector) {
        executor.executeKeyed(
            StoreTaskRunnable(
                mode = 1,
                store = this,
                payload = spansSelector
            ),
            "sr-monitoring-store-exec"
        )
    }

    /**
     * When the task runs, it rebuilds operationsDirectory from the factory for spanId and creates
     * that span's analytics file.
     */
    override fun startSpan(spanId: String) {
        executor.executeKeyed(
            StoreTaskRunnable(
                mode = 0,
                store = this,
                payload = spanId
            ),
            "sr-monitoring-store-exec"
        )
    }

    override fun writeLog(log: Any) {
        com.instabug.chat.screenrecording.TaggedCallback(this, 6).invoke(log)
    }

    /**
     * Reads the analytics file of every span the selector picks, passing each through the
     * aggregator. A result that is not a List, including null, resolves to an empty list.
     */
    override fun aggregateSpans(aggregator: SessionAnalyticsAggregator, spansSelector: SpansSelector): Future<List<SessionAnalytics?>> {
        return executor.submitKeyed(
            "sr-monitoring-store-exec",
            Callable {
                // Each selected span's analytics, read into the aggregator.
                @Suppress("UNCHECKED_CAST")
                OperationScopeBuilder(ReadJSONFromFile(AnalyticsFileSelector(), aggregator))
                    .onMultiSpans(spansSelector)
                    .buildAndExecute(operationsDirectory) as? List<SessionAnalytics?> ?: emptyList()
            }
        )
    }

}
