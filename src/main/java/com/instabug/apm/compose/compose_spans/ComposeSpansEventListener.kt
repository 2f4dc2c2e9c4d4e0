/*
 * Turns composable lifecycle callbacks into span events for the repository, each with its own new
 * EventTimeMetricCapture. The recorder then decides by EventId: init opens a span, dispose
 * attaches a capture and then closes the span, stop only closes it, and the rest fill a capture
 * slot.
 */
package com.instabug.apm.compose.compose_spans

import com.instabug.apm.compose.ComposeEventListener
import com.instabug.apm.compose.compose_spans.model.ComposeSpanEvent
import com.instabug.apm.model.EventTimeMetricCapture

/**
 * Each callback builds a ComposeSpanEvent from its span id, name and event id and passes it straight to
 * repository.record, with no filtering or thread switch here.
 */
class ComposeSpansEventListener(private val repository: ComposeSpansRepository) : ComposeEventListener {
    /**
     * ComposeSpansRecorder ends the span on OnStop without storing this event's capture.
     */
    override fun onStop(spanId: Int, composableName: String) {
        val event = ComposeSpanEvent(spanId, composableName, ComposeSpanEvent.EventId.OnStop, EventTimeMetricCapture())
        repository.record(event)
    }

    override fun onLayout(spanId: Int, composableName: String) {
        val event = ComposeSpanEvent(spanId, composableName, ComposeSpanEvent.EventId.OnLayout, EventTimeMetricCapture())
        repository.record(event)
    }

    override fun onRecompose(spanId: Int, composableName: String) {
        val event = ComposeSpanEvent(spanId, composableName, ComposeSpanEvent.EventId.OnRecompose, EventTimeMetricCapture())
        repository.record(event)
    }

    /**
     * The recorder attaches this capture before closing the span, so the dispose time is saved
     * with it.
     */
    override fun onCompositionDispose(spanId: Int, composableName: String) {
        val event = ComposeSpanEvent(spanId, composableName, ComposeSpanEvent.EventId.OnCompositionDispose, EventTimeMetricCapture())
        repository.record(event)
    }

    override fun onDraw(spanId: Int, composableName: String) {
        val event = ComposeSpanEvent(spanId, composableName, ComposeSpanEvent.EventId.OnDraw, EventTimeMetricCapture())
        repository.record(event)
    }

    /**
     * The recorder first saves any open span with the same id and name, then opens a new one only
     * if the name mapper returns a non-null name.
     */
    override fun onInitComposition(spanId: Int, composableName: String) {
        val event = ComposeSpanEvent(spanId, composableName, ComposeSpanEvent.EventId.OnInitComposition, EventTimeMetricCapture())
        repository.record(event)
    }

    override fun onMeasure(spanId: Int, composableName: String) {
        val event = ComposeSpanEvent(spanId, composableName, ComposeSpanEvent.EventId.OnMeasure, EventTimeMetricCapture())
        repository.record(event)
    }

}
