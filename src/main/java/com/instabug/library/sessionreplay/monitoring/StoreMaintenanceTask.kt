/*
 * Runs store maintenance as a Callable on the store's executor. Mode 0 cleans all spans of the
 * current directory. Any other mode shuts the spans down and then swaps in a fresh directory with
 * no session. Returns true in every mode.
 */
package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.internal.filestore.FileStoreCleaner
import com.instabug.library.internal.filestore.FileStoreConfig
import com.instabug.library.internal.filestore.OperationScopeBuilder
import com.instabug.library.internal.filestore.ShutdownSpansSelector
import com.instabug.library.util.extenstions.ExtensionsLogger
import java.util.concurrent.Callable

internal class StoreMaintenanceTask(val mode: Int, val store: MonitoringStoreImpl): Callable<Boolean> {

    override fun call(): Boolean {
        when (mode) {
            0 -> {
                ExtensionsLogger.logVerbose("[Monitoring] Cleansing data store", "IBG-SR")
                OperationScopeBuilder(FileStoreConfig())
                    .onMultiSpans(FileStoreCleaner())
                    .buildAndExecute(store.operationsDirectory)
            }
            else -> {
                ExtensionsLogger.logVerbose("[Monitoring] Shutting down data store", "IBG-SR")
                OperationScopeBuilder(FileStoreConfig())
                    .onMultiSpans(ShutdownSpansSelector())
                    .buildAndExecute(store.operationsDirectory)

                // then reset the operations directory without a session
                store.opsDirectoryFactory.sessionId = null
                // The factory's sessionId has to be cleared first, because invoking the factory
                // builds the directory from it. This factory is the same object whose sessionId
                // startSpanOnStore sets for each span.
                store.operationsDirectory = store.opsDirectoryFactory()
            }
        }

        return true
    }
}
