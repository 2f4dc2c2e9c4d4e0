// Stands in for Instabug APM's app-launch stage models (LaunchStage, LaunchStageTime).
package com.instabug.apm.model

import java.util.concurrent.TimeUnit

enum class LaunchStage { APP_CREATION, ACTIVITY_CREATION, ACTIVITY_START }

/** One stage of a launch: its monotonic start and end (µs), the wall-clock time it began (µs). */
class LaunchStageTime(
    val type: Int,
    var startTime: Long,
    var endTime: Long,
    val name: String?
) {
    var timestamp: Long = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis()) -
        (TimeUnit.NANOSECONDS.toMicros(System.nanoTime()) - startTime)
}
