/*
 * Tracks a single byte state from event types: a type-6 event marks it interacted, a later type-7
 * event ends it, and types 0 to 3 reset it. It accepts every event and never produces a result
 * event, so only isComplete carries its outcome.
 */
package com.instabug.apm.webview.webview_trace.flow

import com.instabug.apm.webview.webview_trace.model.event.TraceEvent

class StateTraceFlow : TraceFlow {
    class StateTraceFlowHolder {
        companion object {
            internal const val NOT_INTERACTED = 0x0.toByte()
            internal const val INTERACTED = 0x01.toByte()
            internal const val ENDED = 0x02.toByte()
        }
    }

    private var state: Byte = StateTraceFlowHolder.NOT_INTERACTED

    override fun isComplete(): Boolean = state == StateTraceFlowHolder.ENDED

    override fun accept(event: TraceEvent): Boolean {
        when (event.type) {
            0, 1, 2, 3 -> state = StateTraceFlowHolder.NOT_INTERACTED
            6 -> state = StateTraceFlowHolder.INTERACTED
            // A type-7 event ends the flow only after a type-6 event; while NOT_INTERACTED it has
            // no effect. Once ENDED, any type other than 0 to 3, 6 or 7 drops the state back to
            // NOT_INTERACTED.
            7 -> if (state != StateTraceFlowHolder.NOT_INTERACTED) state = StateTraceFlowHolder.ENDED
            else -> if (state != StateTraceFlowHolder.INTERACTED) state = StateTraceFlowHolder.NOT_INTERACTED
        }
        return true
    }

    override fun getResultEvent(): TraceEvent? {
        return null
    }
}
