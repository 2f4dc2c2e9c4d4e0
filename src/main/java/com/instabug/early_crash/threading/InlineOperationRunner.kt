package com.instabug.early_crash.threading

// Runs operations directly on the caller's thread.
internal class InlineOperationRunner : OperationRunner {

    /**
     * Runs on the calling thread; exceptions reach the caller directly.
     */
    override fun <T> executeBlocking(operation: () -> T): T = operation()

    override fun executeAsync(operation: () -> Unit) {
        // The operation has finished before this returns, so nothing runs in the background.
        operation()
    }
}
