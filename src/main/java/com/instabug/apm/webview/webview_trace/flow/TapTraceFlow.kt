/*
 * Recognises a tap-like sequence in the event stream and then exposes a counted copy of the type-0
 * event that matched. The state starts at 0, which is none of the holder's values, so the first
 * type-0 event only moves it to IDLE. accept returns false for the events that advance the
 * pattern. The scope lambda resets to IDLE and forgets the stored event.
 */
package com.instabug.apm.webview.webview_trace.flow

import com.instabug.apm.webview.webview_trace.model.event.ForcedEvent
import com.instabug.apm.webview.webview_trace.model.event.TraceEvent

internal class TapTraceFlow : TraceFlow {
    class TapTraceFlowHolder {
        companion object {
            internal const val IDLE = 0x01.toByte()
            internal const val TAP = 0x02.toByte()
            internal const val DOWN_TAP = 0x03.toByte()
            internal const val TAPPED = 0x04.toByte()
        }
    }

    private var lastEvent: TraceEvent? = null
    private var state: Byte = 0

    override fun isComplete(): Boolean = state == TapTraceFlowHolder.TAPPED

    override fun accept(event: TraceEvent): Boolean {
        var accept = true
        val scope: () -> Unit = {
            state = TapTraceFlowHolder.IDLE
            lastEvent = null
        }
        when (event.type) {
            0 -> {
                when (state) {
                    // A type-0 event after a type-4 event waits in DOWN_TAP for a type-5 event
                    // instead of completing.
                    TapTraceFlowHolder.TAP -> {
                        accept = false
                        state = TapTraceFlowHolder.DOWN_TAP
                        lastEvent = event.copyWith(isCounted = true)
                    }

                    // no event seen yet
                    0.toByte() -> scope()
                    else -> {
                        // From IDLE, DOWN_TAP or TAPPED, a type-0 event completes the flow at once
                        // and replaces the stored event.
                        accept = false
                        state = TapTraceFlowHolder.TAPPED
                        lastEvent = event.copyWith(isCounted = true)
                    }
                }
            }

            4 -> {
                state = TapTraceFlowHolder.TAP
                lastEvent = null
            }

            5 -> {
                // Trace: type 4 gives TAP, then type 0 gives DOWN_TAP and stores the event, then a
                // ForcedEvent with visible false gives TAPPED and keeps that stored event. Any
                // other type-5 event resets.
                if (state == TapTraceFlowHolder.DOWN_TAP && event is ForcedEvent && !event.visible) {
                    accept = false
                    state = TapTraceFlowHolder.TAPPED
                } else {
                    scope()
                }
            }

            else -> {
                // A pending TAP or DOWN_TAP survives unrelated event types.
                if (state != TapTraceFlowHolder.TAP && state != TapTraceFlowHolder.DOWN_TAP) {
                    scope()
                }
            }
        }
        return accept
    }

    override fun getResultEvent(): TraceEvent? {
        val resultEvent = lastEvent ?: return null
        return if (isComplete()) resultEvent else null
    }
}
