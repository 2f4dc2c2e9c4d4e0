// Stands in for the Instabug APM SDK's record of one UI trace (a screen's trace, automatic or custom).
// Only the fields the custom-trace start (DispatchRunnable kind 3) sets, under the letters it uses.
package com.instabug.apm.cache.model

class UiTraceRecord {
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
}
