// Stands in for Instabug APM's task run when the hang detector sees a new UI trace's first frame: the
// trace counts as detected, and the screen's WebViews are followed for it.
package com.instabug.apm.handler.uitrace.automatictraces

import com.instabug.apm.webview.webview_trace.handler.WebViewEventListener

class UiHangStartTask(
    private val handler: AutomaticUiTraceHandler,
    private val timestamp: Long,
    private val webViewEventListener: WebViewEventListener?
) : Runnable {
    override fun run() {
        handler.setTraceDetected(true)
        webViewEventListener?.let { handler.webViewTraceManager?.loadTraces(it) }
    }
}
