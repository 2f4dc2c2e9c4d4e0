/*
 * Start event built with type 3, a fresh time capture, and both the counted and anchor flags set.
 * It carries a caller-supplied timestamp and reports itself as not sampled.
 */
package com.instabug.apm.webview.webview_trace.model.event

import com.instabug.apm.model.EventTimeMetricCapture

class DurationEvent : TraceEvent,
    WebViewTraceStartEvent {
    override val timestamp: Long

    constructor(timestamp: Long) : super(3, EventTimeMetricCapture(), true, true, 0) {
        this.timestamp = timestamp
    }

    /**
     * Keeps the timestamp and goes through the base copy, which raises the sequence by one; a null
     * isCounted keeps the source's state.
     */
    constructor(
        from: DurationEvent,
        isCounted: Boolean? = null
    ) : super(from, isCounted) {
        timestamp = from.timestamp
    }

    override fun copyWith(isCounted: Boolean?): TraceEvent {
        return DurationEvent(this,isCounted)
    }

    override fun isSampled(): Boolean {
        return false
    }
}
