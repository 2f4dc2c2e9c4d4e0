/*
 * Type 10 event recording one named numeric value. It is created uncounted and non-anchor with a
 * fresh time capture, and copies keep the name and value while raising the sequence.
 */
package com.instabug.apm.webview.webview_trace.model.event

import com.instabug.apm.model.EventTimeMetricCapture

class NamedValueEvent : TraceEvent {
    val name: String
    val value: Double

    constructor(
        name: String,
        value: Double
    ) : super(10, EventTimeMetricCapture(), false, false, 0) {
        this.name = name
        this.value = value
    }

    constructor(
        from: NamedValueEvent,
        isCounted: Boolean?,
    ) : super(from, isCounted) {
        name = from.name
        value = from.value
    }

    override fun copyWith(isCounted: Boolean?): TraceEvent {
        return NamedValueEvent(this, isCounted)
    }
}
