package com.instabug.apm.compose.compose_spans

import com.instabug.apm.compose.ComposeEventListener
import com.instabug.apm.compose.compose_spans.model.ComposeSpanEvent

/**
 * Each callback builds a ComposeSpanEvent from its event id alone and passes it straight to
 * repository.record, with no filtering or thread switch here.
 */
class ComposeSpansEventListener(private val repository: ComposeSpansRepository) : ComposeEventListener {
    override fun onStop() {
        val event = ComposeSpanEvent(ComposeSpanEvent.EventId.OnStop)
        repository.record(event)
    }

    override fun onLayout() {
        val event = ComposeSpanEvent(ComposeSpanEvent.EventId.OnLayout)
        repository.record(event)
    }

    override fun onRecompose() {
        val event = ComposeSpanEvent(ComposeSpanEvent.EventId.OnRecompose)
        repository.record(event)
    }

    override fun onCompositionDispose() {
        val event = ComposeSpanEvent(ComposeSpanEvent.EventId.OnCompositionDispose)
        repository.record(event)
    }

    override fun onDraw() {
        val event = ComposeSpanEvent(ComposeSpanEvent.EventId.OnDraw)
        repository.record(event)
    }

    override fun onInitComposition() {
        val event = ComposeSpanEvent(ComposeSpanEvent.EventId.OnInitComposition)
        repository.record(event)
    }

    override fun onMeasure() {
        val event = ComposeSpanEvent(ComposeSpanEvent.EventId.OnMeasure)
        repository.record(event)
    }

}
