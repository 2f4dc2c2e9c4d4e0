/*
 * Start event of type 2 that differs from TimedEvent only in its type code. It takes a
 * caller-supplied timestamp, is counted and anchored at creation with a fresh time capture, and is
 * never sampled.
 */
package com.instabug.apm.webview.webview_trace.model.event

import com.instabug.apm.model.EventTimeMetricCapture

class TimestampEvent : TraceEvent, WebViewTraceStartEvent {
    override val timestamp: Long

    constructor(timestamp: Long) : super(2, EventTimeMetricCapture(), true, true, 0) {
        this.timestamp = timestamp
    }

    /**
     * A null isCounted keeps the source's counted state, and the copy's sequence is the source's
     * plus one.
     */
    constructor(
        from: TimestampEvent,
        isCounted: Boolean? = null
    ) : super(from, isCounted) {
        timestamp = from.timestamp
    }

    override fun copyWith(isCounted: Boolean?): TraceEvent {
        return TimestampEvent(this,isCounted)
    }

    override fun isSampled(): Boolean {
        return false
    }
}
