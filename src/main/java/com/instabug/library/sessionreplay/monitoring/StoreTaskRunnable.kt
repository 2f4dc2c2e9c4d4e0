package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.internal.filestore.CreateNewFile
import com.instabug.library.internal.filestore.CurrentSpanSelector
import com.instabug.library.internal.filestore.FileStoreConfig
import com.instabug.library.internal.filestore.MultiSpansSelector
import com.instabug.library.internal.filestore.OperationScopeBuilder
import com.instabug.library.util.extenstions.ExtensionsLogger

/**
 * This represents the store tasks for starting a new span and deleting spans.
 */
internal class StoreTaskRunnable(val mode: Int, val store: MonitoringStoreImpl, val payload: Any): Runnable {

    /**
     * Mode 0 needs a String payload and mode 1 a MultiSpansSelector. A wrong type throws
     * ClassCastException on the executor thread, and other modes do nothing.
     */
    override fun run() {
        when (mode) {
            0 -> {
                /*
                 * Specifically used to start a new span on the store, the payload must be the span id.
                 */
                store.startSpanOnStore(payload as String)
            }
            1 -> {
                store.deleteSpansFromStore(payload as MultiSpansSelector)
            }
        }
    }
}

private fun MonitoringStoreImpl.startSpanOnStore(sessionId: String) {

    ExtensionsLogger.logVerbose("[Monitoring] Data store is starting a new span $sessionId.", "IBG-SR")

    // The factory is shared and mutated. Setting sessionId before invoking it is what binds the
    // new directory to this session. Shutdown later resets the same factory to null.
    operationsDirectory = opsDirectoryFactory.apply {
        this.sessionId = sessionId
    }.invoke()

    // First, ensure a file is already created in case of a freshly incoming session
    val writeOperation = CreateNewFile(AnalyticsFileSelector())

    // Creating the file up front lets later write tasks for this session find an existing file in
    // the current span.
    OperationScopeBuilder(writeOperation)
        .onSpan(CurrentSpanSelector())
        .buildAndExecute(operationsDirectory)
}

private fun MonitoringStoreImpl.deleteSpansFromStore(spansSelector: MultiSpansSelector) {

    ExtensionsLogger.logVerbose("[Monitoring] Deleting multi spans data from data store", "IBG-SR")
    // Runs against whatever directory is current when the task runs, which may belong to a later
    // session than the one that queued it.
    OperationScopeBuilder(FileStoreConfig())
        .onMultiSpans(spansSelector)
        .buildAndExecute(operationsDirectory)

}
