/*
 * Measures the time between consecutive anchor events and flags the flow when a gap is longer than
 * the configured callback threshold. Non-anchor events pass straight through, and the first anchor
 * only sets the baseline.
 */
package com.instabug.apm.webview.webview_trace.flow

import com.instabug.apm.webview.webview_trace.configuration.WebViewTraceConfigurations
import com.instabug.apm.webview.webview_trace.model.event.TraceEvent
import java.util.concurrent.TimeUnit

internal class TimeThresholdTraceFlow(
    private val configurations: WebViewTraceConfigurations,
) : TraceFlow {
    private var lastEvent: TraceEvent? = null
    private var thresholdExceeded: Boolean = false

    override fun isComplete(): Boolean = thresholdExceeded

    override fun accept(event: TraceEvent): Boolean {
        val anchor = event.takeIf { it.isAnchor } ?: return true
        val latestEvent = lastEvent
        if (latestEvent == null) {
            lastEvent = anchor
            return true
        }

        val delta = anchor.timeCapture.nanoTime - latestEvent.timeCapture.nanoTime
        // toMillis truncates, so a delta of 1_999_999 ns counts as 1 ms.
        val duration = TimeUnit.NANOSECONDS.toMillis(delta)

        lastEvent = anchor
        // This is recomputed on every anchor, so a later short gap clears the flag. For example,
        // anchors 250 ms apart with a 200 ms threshold set it and make accept return false.
        thresholdExceeded = duration > configurations.getMaxCallbackThresholdMs2()
        return thresholdExceeded.not()
    }

    override fun getResultEvent(): TraceEvent? {
        val event = lastEvent ?: return null
        return if (thresholdExceeded) event.copyWith(isCounted = true) else null
    }
}
