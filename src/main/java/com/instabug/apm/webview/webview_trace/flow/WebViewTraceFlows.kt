package com.instabug.apm.webview.webview_trace.flow

import com.instabug.apm.webview.webview_trace.model.event.TraceEvent

class WebViewTraceFlows(flows: ArrayList<TraceFlow>) : TraceFlow {
    private val flows: List<TraceFlow> = flows

    override fun isComplete(): Boolean = flows.any { it.isComplete() }

    /**
     * Every flow sees each event; the result is true only when all flows accept it.
     */
    override fun accept(event: TraceEvent): Boolean = flows.map { it.accept(event) }.all { it }

    override fun getResultEvent(): TraceEvent? =
        flows.firstOrNull { it.getResultEvent() != null }?.getResultEvent()
}
