package com.instabug.early_crash.threading

import com.instabug.library.util.threading.OrderedExecutorService
import java.util.concurrent.Callable

/**
 * Runner bound to an [OrderedExecutorService]. All operations share one queue key, so
 * they run one after another; blocking execution waits for the result.
 */
internal class OrderedOperationRunner(
    private val executor: OrderedExecutorService,
) : OperationRunner {
    /**
     * One fixed key for every operation from this runner, so they keep submission order.
     */
    private val queueId = "early-crashes-cache-op-exec"

    /**
     * get() blocks until the operation and everything queued before it finish; a thrown exception
     * comes back wrapped in ExecutionException.
     */
    override fun <T> executeBlocking(operation: () -> T): T =
        executor.submitKeyed(queueId, Callable(operation)).get()

    override fun executeAsync(operation: () -> Unit) {
        executor.executeKeyed(
            Runnable(operation),
            queueId,
        )
    }
}
