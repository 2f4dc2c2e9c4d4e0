// Stands in for Instabug APM's UI-loading timing: while a screen's UI trace loads (start .. stop), the
// times of its loading stages (by stage number) are kept; the strategy says which stages this Android
// release reports (the pre/post activity callbacks exist from API 29 on).
package com.instabug.apm.handler.uitrace.uiloading

import android.os.Handler
import android.os.Looper
import com.instabug.anr.MultiTaskRunnable
import com.instabug.apm.model.EventTimeMetricCapture
import java.util.concurrent.ConcurrentHashMap

class UiLoadingHandler(private val strategy: UiLoadingStrategy) {
    @Volatile
    var traceId: Int = -1
        private set

    val stages: MutableMap<Int, EventTimeMetricCapture> = ConcurrentHashMap()

    fun start(traceId: Int, capture: EventTimeMetricCapture) {
        stages.clear()
        this.traceId = traceId
        captureStage(0, capture)
        // The main thread's next turn: the screen's first pass is done.
        Handler(Looper.getMainLooper()).post(MultiTaskRunnable(this, 3))
    }

    fun captureStage(stage: Int, capture: EventTimeMetricCapture) {
        if (traceId != -1 && strategy.reports(stage)) stages[stage] = capture
    }

    fun stop() {
        traceId = -1
    }
}

interface UiLoadingStrategy {
    fun reports(stage: Int): Boolean
}

/** API 29 and up: every stage, the pre- and post-callbacks included. */
class UiLoadingApi29 : UiLoadingStrategy {
    override fun reports(stage: Int) = true
}

/** Before API 29: the stages of the plain activity callbacks (0 to 8). */
class UiLoadingLegacy : UiLoadingStrategy {
    override fun reports(stage: Int) = stage in 0..8
}
