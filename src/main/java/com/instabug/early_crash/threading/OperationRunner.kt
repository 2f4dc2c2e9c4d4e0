package com.instabug.early_crash.threading

import com.instabug.library.util.threading.PoolProvider

/**
 * Indirection for running cache operations: [inlineRunner] runs them on the caller's
 * thread, [defaultRunner] through the shared ordered executor.
 */
interface OperationRunner {
    fun <T> executeBlocking(operation: () -> T): T

    fun executeAsync(operation: () -> Unit)

    companion object {
        // One instance is shared by every caller.
        internal val inlineRunner: OperationRunner by lazy { InlineOperationRunner() }

        // Lazy, so the shared pool is first looked up only when a caller needs the ordered runner.
        internal val defaultRunner: OperationRunner by lazy {
            OrderedOperationRunner(PoolProvider.getInstance().orderedExecutor)
        }
    }
}
