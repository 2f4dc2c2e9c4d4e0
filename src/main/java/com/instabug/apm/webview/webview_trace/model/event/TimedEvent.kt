/*
 * Start event of type 1 with a caller-supplied timestamp. It is created counted and anchored with
 * a fresh time capture, and it is never sampled.
 */
package com.instabug.apm.webview.webview_trace.model.event

import com.instabug.apm.model.EventTimeMetricCapture

class TimedEvent : TraceEvent,
    WebViewTraceStartEvent {
    override val timestamp: Long

    constructor(timestamp: Long) : super(1, EventTimeMetricCapture(), true, true, 0) {
        this.timestamp = timestamp
    }

    /**
     * Unlike the copy constructors of DurationEvent and TimestampEvent, isCounted has no default
     * here, so callers must pass it, even when passing null.
     */
    constructor(from: TimedEvent, isCounted: Boolean?) : super(from, isCounted) {
        timestamp = from.timestamp
    }

    override fun copyWith(isCounted: Boolean?): TraceEvent {
        return TimedEvent(this,isCounted)
    }

    override fun isSampled(): Boolean {
        return false
    }
}
