/*
 * Event of type 11 carrying a single enabled flag. It is created uncounted and non-anchor with a
 * fresh time capture, and copies keep the flag.
 */
package com.instabug.apm.webview.webview_trace.model.event

import com.instabug.apm.model.EventTimeMetricCapture

class FlagEvent : TraceEvent {
    val enabled: Boolean

    constructor(enabled: Boolean) : super(11, EventTimeMetricCapture(), false, false, 0) {
        this.enabled = enabled
    }

    constructor(
        from: FlagEvent,
        isCounted: Boolean?
    ) : super(from, isCounted) {
        enabled = from.enabled
    }

    override fun copyWith(isCounted: Boolean?): TraceEvent {
        return FlagEvent(this, isCounted)
    }
}
