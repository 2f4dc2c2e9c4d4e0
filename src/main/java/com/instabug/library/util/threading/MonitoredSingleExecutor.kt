/*
 * Single-thread executor that times every task from enqueue to dequeue to completion through an
 * ExecutionMonitor. Each submit path records a timestamp under the task's hash code and raises the
 * pending count. The pool's beforeExecute and afterExecute hooks then report the matching events,
 * lower the count and drop the timestamp.
 */
package com.instabug.library.util.threading

import com.instabug.library.apichecker.ReturnableRunnable
import com.instabug.library.settings.SettingsCache
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * A [ReturnableSingleThreadExecutor] that monitors the execution of tasks passed to it.
 */
internal class MonitoredSingleExecutor(
) : ReturnableSingleThreadExecutor(
    THREAD_NAME,
    THREAD_TIMEOUT,
    TimeUnit.SECONDS,
    LinkedBlockingQueue<Runnable>(),
    PriorityThreadFactory(THREAD_NAME),
) {

    /**
     * Both thresholds fall back to 0 when the settings cache or the stored value is missing.
     */
    private val monitor = ExecutionMonitor(
        SettingsCache.getInstance()?.run { preferences.getLong("ib_dequeue_threshold", 0L) } ?: 0L,
        SettingsCache.getInstance()?.run { preferences.getLong("ib_completion_threshold", 0L) } ?: 0L
    )

    /**
     * Records the enqueue time and pending count of [execute] and [executeReturnable] calls.
     */
    override fun execute(command: Runnable?) {
        // A null command gets the id "0".
        val taskId = (command?.hashCode() ?: 0).toString()
        monitor.enqueueTimestamps[taskId] = System.currentTimeMillis()
        // The count is changed only while holding the monitor, as it is in afterExecute.
        synchronized(monitor) { monitor.pendingTaskCount++ }
        super.execute(DefensiveRunnable(command))
    }

    override fun executeReturnable(task: ReturnableRunnable<*>): Any? {
        val taskId = task.hashCode().toString()
        monitor.enqueueTimestamps[taskId] = System.currentTimeMillis()
        synchronized(monitor) { monitor.pendingTaskCount++ }
        return super.executeReturnable(task)
    }

    override fun beforeExecute(t: Thread?, r: Runnable?) {
        super.beforeExecute(t, r)
        val taskId = r?.hashCode()?.toString()
        if (taskId != null) {
            monitor.recordEvent(taskId, System.currentTimeMillis(), ExecutionMonitor.TaskEvent.DEQUEUED)
        }
    }

    override fun afterExecute(r: Runnable?, t: Throwable?) {
        super.afterExecute(r, t)
        val taskId = (r?.hashCode() ?: 0).toString()
        monitor.recordEvent(taskId, System.currentTimeMillis(), ExecutionMonitor.TaskEvent.COMPLETED)
        synchronized(monitor) { monitor.pendingTaskCount-- }
        // Removing the timestamp keeps the map limited to tasks that have not yet completed.
        monitor.enqueueTimestamps.remove(taskId)
    }

    companion object {
        private const val THREAD_NAME = "monitored-single-executor"
        private const val THREAD_TIMEOUT = 15L
    }
}
