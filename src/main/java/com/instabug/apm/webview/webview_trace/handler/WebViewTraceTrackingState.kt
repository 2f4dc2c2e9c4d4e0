/*
 * Holds the flows and the model being built for one UI trace. The constructor exposes both
 * concrete flows as TraceFlow, and trace stays null until the repository builds it.
 */
package com.instabug.apm.webview.webview_trace.handler

import com.instabug.apm.webview.webview_trace.flow.StateTraceFlow
import com.instabug.apm.webview.webview_trace.flow.TraceFlow
import com.instabug.apm.webview.webview_trace.flow.WebViewTraceFlows
import com.instabug.apm.webview.webview_trace.model.WebViewTraceModel

internal class WebViewTraceTrackingState(
    flows: WebViewTraceFlows,
    vitalsFlow: StateTraceFlow,
) {

    val flows: TraceFlow = flows
    val vitalsFlow: TraceFlow = vitalsFlow

    var trace: WebViewTraceModel? = null
}
