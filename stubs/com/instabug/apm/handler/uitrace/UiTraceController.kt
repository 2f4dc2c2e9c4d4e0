// Stands in for Instabug APM's UiTraceController: starts a UI trace at a time, its WebViews reported to
// a listener.
package com.instabug.apm.handler.uitrace

import com.instabug.apm.webview.webview_trace.handler.WebViewEventListener

interface UiTraceController {
    fun startUiTrace(timestamp: Long, webViewEventListener: WebViewEventListener?)
}
