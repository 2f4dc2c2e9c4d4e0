// Stands in for the Instabug APM SDK's record of one UI trace (a screen's trace, automatic or custom),
// the fields under the letters its callers use (DispatchRunnable kind 3, AutoUiTraceTask) and by name
// (AutomaticUiTraceHandler, DispatchTask 0/1).
package com.instabug.apm.cache.model

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import com.instabug.library.model.common.Session
import java.util.concurrent.TimeUnit

class UiTraceRecord() {
    /** The APM session id. */
    @JvmField var o: String? = null
    /** The trace's name. */
    @JvmField var c: String? = null
    /** Wall-clock start, microseconds. */
    @JvmField var g: Long = 0L
    /** System.nanoTime() at the start, for the duration. */
    @JvmField var r: Long = 0L
    /** The screen's name at the start. */
    @JvmField var j: String? = null
    /** The screen's orientation at the start. */
    @JvmField var k: String? = null
    /** The screen's title. */
    @JvmField var i: String? = null
    /** The display's refresh rate at the start, frames per second. */
    @JvmField var n: Int = 0
    /** Whether the trace was started by the app (a custom trace). */
    @JvmField var b: Boolean = false
    /** Wall-clock start, milliseconds. */
    @JvmField var a: Long = 0L
    /** Wall-clock end, milliseconds (0 while the trace runs). */
    @JvmField var endTime: Long = 0L
    /** Frames drawn while the trace ran. */
    @JvmField var frames: Long = 0L

    /** Row id in apm_ui_traces once stored (-1 before). */
    @JvmField var id: Long = -1L
    /** Bit 1: stored; bit 2: cached in its final state; bit 4: counted in the session. */
    @JvmField var statusFlags: Byte = 0
    @JvmField var priority: Int = -1
    @JvmField var traceDetected: Boolean = false
    @JvmField var threshold: Long = 0L
    /** The lifecycle statuses the screen went through, one bit each. */
    @JvmField var statuses: Int = 0
    private var deviceState = DeviceState(false)

    var sessionId: String?
        get() = o
        set(value) { o = value }

    /** A trace of [activity] starting at [timestamp] (System.nanoTime()) in [session]. */
    constructor(timestamp: Long, activity: Activity, session: Session?) : this() {
        r = timestamp
        a = System.currentTimeMillis()
        g = TimeUnit.MILLISECONDS.toMicros(a)
        c = activity.javaClass.simpleName
        o = session?.id
        val memory = ActivityManager.MemoryInfo()
        (activity.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.getMemoryInfo(memory)
        deviceState = DeviceState(memory.lowMemory)
    }

    class DeviceState(val isLackOfMemory: Boolean)

    fun getDeviceState(): DeviceState = deviceState

    fun isCached(): Boolean = (statusFlags.toInt() and 2) == 2

    /** A trace is worth keeping once it has a name and a start. */
    fun isValid(): Boolean = !c.isNullOrEmpty() && g > 0

    fun indexStatus(status: Int) {
        statuses = statuses or (1 shl status)
    }
}
