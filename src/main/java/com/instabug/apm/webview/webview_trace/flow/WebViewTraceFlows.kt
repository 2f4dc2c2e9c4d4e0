package com.instabug.apm.webview.webview_trace.flow

import com.instabug.apm.webview.webview_trace.model.event.TraceEvent

class WebViewTraceFlows(flows: ArrayList<TraceFlow>) : TraceFlow {
    private val flows: List<TraceFlow> = flows

    override fun isComplete(): Boolean = flows.any { it.isComplete() }

    /**
     * all() stops at the first refusal, so flows after a refusing one never see that event.
     */
    override fun accept(event: TraceEvent): Boolean = flows.all { it.accept(event) }

    override fun getResultEvent(): TraceEvent? =
        flows.firstOrNull { it.getResultEvent() != null }?.getResultEvent()
}
