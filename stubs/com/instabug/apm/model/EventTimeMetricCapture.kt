// Stands in for Instabug APM's EventTimeMetricCapture: the moment an event happened, as wall-clock time
// and as the monotonic clock, taken when it is built.
package com.instabug.apm.model

import java.util.concurrent.TimeUnit

open class EventTimeMetricCapture @JvmOverloads constructor(
    private val timestampMillis: Long = System.currentTimeMillis(),
    private val nanos: Long = System.nanoTime()
) {
    /** Wall-clock time in microseconds. */
    open fun getTimestamp(): Long = TimeUnit.MILLISECONDS.toMicros(timestampMillis)
    open fun getTimeStampMicro(): Long = getTimestamp()
    open fun getNanoTime(): Long = nanos

    /** Monotonic time in microseconds. */
    open fun getMicroTime(): Long = TimeUnit.NANOSECONDS.toMicros(nanos)

    val timeStamp: Long get() = getTimestamp()
    val cpuTime: Long get() = getMicroTime()
    val startTime: Long get() = getMicroTime()

    /** When what began at this capture ended (monotonic µs); the capture's own time until [end]. */
    var endTime: Long = TimeUnit.NANOSECONDS.toMicros(nanos)

    fun end() {
        endTime = TimeUnit.NANOSECONDS.toMicros(System.nanoTime())
    }

    /** The monotonic time in microseconds, used to compare events of one launch. */
    fun toMicros(): Long = getMicroTime()
}
