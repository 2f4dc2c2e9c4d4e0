package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.internal.filestore.MatchingIDSpanSelector
import com.instabug.library.internal.filestore.OperationScopeBuilder
import com.instabug.library.internal.filestore.WriteOperation
import com.instabug.library.util.extenstions.ExtensionsLogger

/**
 * This represents the store task to write / update logs
 */
internal class MonitoringLogTask(
    val mode: Int = 0,
    val store: MonitoringStoreImpl,
    val log: SessionAnalytics
) : Runnable
{

    // Mode 0, the default used by writeLog, only throttles. Any other mode writes. The throttler
    // reports back through the store listener, which queues mode 1.
    override fun run() {
        when (mode) {
            0 -> {
                /**
                 * Hands the log to the throttler together with the store's listener.
                 */
                store.throttler.log(store.screenRecordingListener, log)
            } else -> {
                /**
                 * Regular write to the session monitoring dir
                 */
                ExtensionsLogger.logVerbose("[Monitoring] Flushing monitoring data to data store", "IBG-SR")
                // Writes into the span whose id matches the log's sessionId, inside whatever
                // directory is current when the task runs.
                OperationScopeBuilder(WriteOperation(AnalyticsFileSelector(), log))
                    .onSpan(MatchingIDSpanSelector(log.sessionId))
                    .buildAndExecute(store.operationsDirectory)
            }
        }
    }
}
