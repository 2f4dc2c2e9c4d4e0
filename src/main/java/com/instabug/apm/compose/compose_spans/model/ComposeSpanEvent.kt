package com.instabug.apm.compose.compose_spans.model

import com.instabug.apm.model.EventTimeMetricCapture

/**
 * Represent a single event within a compose span.
 */
data class ComposeSpanEvent(
    val spanId: Int,
    val composableName: String,
    val eventId: EventId,
    val timeCapture: EventTimeMetricCapture
) {
    /** The events of a composable's life; idOrMinusOne is its capture slot in ComposeSpansModel. */
    enum class EventId(val idOrMinusOne: Int) {
        OnInitComposition(0), OnRecompose(1), OnMeasure(2), OnLayout(3), OnDraw(4), OnCompositionDispose(5), OnStop(-1)
    }
}
