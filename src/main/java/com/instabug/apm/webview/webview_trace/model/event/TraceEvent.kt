/*
 * Base trace event holding a type code, a time capture, counted and anchor flags, and a sequence
 * number. Originals come from the primary constructor, and copies come from the copy constructor,
 * which keeps every value but raises the sequence by one. A chain of copyWith calls therefore
 * numbers each generation: an original at 0 copied twice reaches 2.
 */
package com.instabug.apm.webview.webview_trace.model.event

import com.instabug.apm.model.EventTimeMetricCapture

@Suppress("UNUSED")
open class TraceEvent{
    val type: Int
    /**
     * Copies receive this same capture object rather than a new one.
     */
    val timeCapture: EventTimeMetricCapture
    private val counted: Boolean
    /**
     * The copy constructor reads this open getter, not the stored field, so a subclass override,
     * as in ForcedEvent, carries into copies.
     */
    open val isCounted: Boolean get() = counted
    val isAnchor: Boolean
    val sequence: Int

    constructor(
        type: Int,
        timeCapture: EventTimeMetricCapture,
        isCounted: Boolean = false,
        isAnchor: Boolean = true,
        sequence: Int = 0
    ) {
        this.type = type
        this.timeCapture = timeCapture
        this.counted = isCounted
        this.isAnchor = isAnchor
        this.sequence = sequence
    }

    // Copy with the next sequence number, optionally overriding the counted flag
    constructor(
        from: TraceEvent,
        isCounted: Boolean?
    ) : this(
        from.type,
        from.timeCapture,
        isCounted ?: from.isCounted,
        from.isAnchor,
        from.sequence + 1
    )

    /**
     * Subclasses override this to return their own type; this base version returns a plain
     * TraceEvent, which holds none of a subclass's extra fields.
     */
    open fun copyWith(isCounted: Boolean?): TraceEvent {
        return TraceEvent(this, isCounted)
    }
}
