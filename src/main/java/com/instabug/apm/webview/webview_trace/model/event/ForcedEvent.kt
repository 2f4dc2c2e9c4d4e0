/*
 * Type 5 event holding forced and visible flags with a caller-supplied time capture. It is created
 * uncounted but anchored, and a forced instance reports itself as counted whatever flag is stored.
 */
package com.instabug.apm.webview.webview_trace.model.event

import com.instabug.apm.model.EventTimeMetricCapture

class ForcedEvent : TraceEvent {
    val forced: Boolean
    val visible: Boolean

    constructor(forced: Boolean, visible: Boolean, timeCapture: EventTimeMetricCapture) :
        super(5, timeCapture, false, true, 0) {
        this.forced = forced
        this.visible = visible
    }

    /**
     * The base copy reads the overridden isCounted. So copying a forced source with a null
     * override stores true in the copy, even though the source stored false.
     */
    constructor(
        from: ForcedEvent,
        isCounted: Boolean?
    ) : super(from, isCounted) {
        forced = from.forced
        visible = from.visible
    }

    override fun copyWith(isCounted: Boolean?): TraceEvent {
        return ForcedEvent(this, isCounted)
    }

    // A forced event always counts
    override val isCounted: Boolean
        get() = super.isCounted || forced

}
