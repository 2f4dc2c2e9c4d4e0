// Stands in for Instabug APM's WebViewTraceStartEvent: an event that may start a WebView trace for the
// UI trace whose id it carries as its timestamp.
package com.instabug.apm.webview.webview_trace.model.event

interface WebViewTraceStartEvent {
    val timestamp: Long
    fun isSampled(): Boolean

    /** Every start event starts a trace. */
    fun shouldStartTrace(): Boolean = true
    fun uiTraceId(): Long = timestamp
}
