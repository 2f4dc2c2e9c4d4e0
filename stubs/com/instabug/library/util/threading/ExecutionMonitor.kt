// Stands in for the Instabug SDK's ExecutionMonitor (not served by any registry): keeps when each
// task was queued and logs a task that waited or ran longer than the thresholds (in ms; 0 = off).
package com.instabug.library.util.threading

import com.instabug.library.util.InstabugSDKLogger
import java.util.concurrent.ConcurrentHashMap

internal class ExecutionMonitor(
    private val dequeueThreshold: Long,
    private val completionThreshold: Long
) {
    enum class TaskEvent { DEQUEUED, COMPLETED }

    val enqueueTimestamps: MutableMap<String, Long> = ConcurrentHashMap()

    @Volatile
    var pendingTaskCount = 0

    fun recordEvent(taskId: String, time: Long, event: TaskEvent) {
        val enqueued = enqueueTimestamps[taskId] ?: return
        val threshold = if (event == TaskEvent.DEQUEUED) dequeueThreshold else completionThreshold
        val elapsed = time - enqueued
        if (threshold > 0 && elapsed > threshold) {
            InstabugSDKLogger.w(
                "IBG-Core",
                "Task $taskId $event after $elapsed ms (threshold $threshold ms, pending $pendingTaskCount)"
            )
        }
    }
}
