// Stands in for Instabug APM's task run when the hang detector sees a new UI trace's first frame: the
// trace's start (TraceCallable) goes to its handler, for which the trace counts as detected and the
// screen's WebViews are followed.
package com.instabug.apm.handler.uitrace.automatictraces

import com.instabug.apm.handler.uitrace.TraceCallable
import com.instabug.apm.webview.webview_trace.handler.WebViewEventListener
import java.util.concurrent.FutureTask

class UiHangStartTask(handler: AutomaticUiTraceHandler, timestamp: Long, webViewEventListener: WebViewEventListener?) :
    FutureTask<Any?>(TraceCallable(handler, timestamp, webViewEventListener))
