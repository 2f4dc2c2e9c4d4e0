/*
 * Labelled start event of type 0, created uncounted but anchored with a fresh time capture. Unlike
 * DurationEvent, TimedEvent and TimestampEvent, it reports itself as sampled.
 */
package com.instabug.apm.webview.webview_trace.model.event

import com.instabug.apm.model.EventTimeMetricCapture

class SampledNamedEvent : TraceEvent, WebViewTraceStartEvent {
    /**
     * Every instance, including copies, initializes this to true itself rather than taking it from
     * the source.
     */
    private val sampled = true
    override val timestamp: Long
    val label: String

    constructor(
        timestamp: Long,
        label: String,
    ) : super(0, EventTimeMetricCapture(), false, true,0) {
        this.timestamp = timestamp
        this.label = label
    }

    constructor(
        from: SampledNamedEvent,
        isCounted: Boolean? = null
    ) : super(from, isCounted) {
        timestamp = from.timestamp
        label = from.label
    }

    override fun copyWith(isCounted: Boolean?): TraceEvent {
        return SampledNamedEvent(this,isCounted)
    }

    override fun isSampled(): Boolean {
        return sampled
    }
}
