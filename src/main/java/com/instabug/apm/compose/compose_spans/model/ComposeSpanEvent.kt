package com.instabug.apm.compose.compose_spans.model

import com.instabug.apm.model.EventTimeMetricCapture

/**
 * Represent a single event within a compose span.
 */
data class ComposeSpanEvent(
    val id: Int,
    val composableName: String,
    val eventId: Int,
    val timeCapture: EventTimeMetricCapture
)
