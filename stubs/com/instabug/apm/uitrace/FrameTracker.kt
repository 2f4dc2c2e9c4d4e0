// Stands in for Instabug APM's FrameTracker: follows the frames the screen draws through the
// Choreographer and hands each frame's time since the one before to its listener.
package com.instabug.apm.uitrace

import android.view.Choreographer

class FrameTracker(private val listener: (frameTimeNanos: Long, sinceLastNanos: Long) -> Unit) : Choreographer.FrameCallback {
    @JvmField val choreographer: Choreographer = Choreographer.getInstance()

    /** The last frame's time (-1 before the first). */
    @JvmField var lastFrameNanos: Long = -1L

    override fun doFrame(frameTimeNanos: Long) {
        val last = lastFrameNanos
        lastFrameNanos = frameTimeNanos
        listener(frameTimeNanos, if (last == -1L) -1L else frameTimeNanos - last)
        choreographer.postFrameCallback(this)
    }
}
