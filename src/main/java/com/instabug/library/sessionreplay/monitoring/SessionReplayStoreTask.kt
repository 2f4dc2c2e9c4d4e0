/*
 * A Runnable that acts only when mode is 5. It then builds a file-store operation over the
 * multi-span selection from q() and runs it against the store's operations directory.
 */
package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.internal.filestore.FileStoreConfig
import com.instabug.library.internal.filestore.OperationScopeBuilder
import com.instabug.library.internal.filestore.q

/**
 * Mode 5 purges the store: only the newest spans are kept.
 */
internal class SessionReplayStoreTask(val mode: Int, val store: MonitoringStoreImpl) : Runnable {
    override fun run() {
        // Any other mode makes run a no-op.
        if (mode == 5) {
            OperationScopeBuilder(FileStoreConfig())
                .onMultiSpans(q())
                .buildAndExecute(store.operationsDirectory)
        }
    }
}
