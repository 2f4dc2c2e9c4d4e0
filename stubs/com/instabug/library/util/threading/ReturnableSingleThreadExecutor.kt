// Stands in for the Instabug SDK's ReturnableSingleThreadExecutor (not served by any registry):
// a single-thread executor whose callers can wait for a task's result.
package com.instabug.library.util.threading

import com.instabug.library.apichecker.ReturnableRunnable
import com.instabug.library.util.InstabugSDKLogger
import java.util.concurrent.BlockingQueue
import java.util.concurrent.FutureTask
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

internal open class ReturnableSingleThreadExecutor(
    name: String,
    keepAlive: Long,
    unit: TimeUnit,
    queue: BlockingQueue<Runnable>,
    factory: ThreadFactory
) : ThreadPoolExecutor(1, 1, keepAlive, unit, queue, factory) {

    init {
        if (keepAlive > 0) allowCoreThreadTimeOut(true)
    }

    /** Runs the task on this executor and waits for its result; a failure gives null. */
    open fun executeReturnable(task: ReturnableRunnable<*>): Any? {
        // Equal in hash to the task, so subclasses that key tasks by hash code in before/afterExecute
        // see the key they recorded; queued past any overridden execute so it is counted once.
        val future = object : FutureTask<Any?>({ task.run() }) {
            override fun hashCode(): Int = task.hashCode()
        }
        super.execute(future)
        return try {
            future.get()
        } catch (e: Exception) {
            InstabugSDKLogger.e("IBG-Core", "Returnable task failed", e)
            null
        }
    }
}
