// Stands in for Instabug APM's UiHangDetector: while a UI trace runs, it follows the frames drawn and
// records those slower than the configured hang threshold in the trace's hang record.
package com.instabug.apm.handler.uitrace.uihang

import com.instabug.apm.cache.model.g_2
import com.instabug.apm.configuration.ApmConfig
import com.instabug.apm.di.ApmServiceLocator
import com.instabug.apm.uitrace.FrameTracker
import java.util.concurrent.TimeUnit

class UiHangDetector @JvmOverloads constructor(@JvmField val config: ApmConfig = ApmServiceLocator.getApmConfig()) {
    @JvmField @Volatile var isTracking: Boolean = false
    @JvmField var thresholdMillis: Long = 0L
    /** The running trace's hang record. */
    @JvmField @Volatile var hangs: g_2? = null
    /** Run at the first frame drawn once tracking starts. */
    @JvmField @Volatile var callback: Runnable? = null
    @JvmField val frameTracker = FrameTracker { _, sinceLast ->
        if (sinceLast == -1L) {
            callback?.also { callback = null }?.run()
        } else {
            hangs?.onFrame(TimeUnit.NANOSECONDS.toMillis(sinceLast), thresholdMillis)
        }
    }

    /** Starts following the frames (unless it already does); [callback] runs at the first. */
    fun track(callback: Runnable) {
        this.callback = callback
        if (isTracking) return
        thresholdMillis = config.getUiHangThreshold()
        isTracking = true
        hangs = g_2()
        frameTracker.lastFrameNanos = -1L
        frameTracker.choreographer.postFrameCallback(frameTracker)
    }
}
