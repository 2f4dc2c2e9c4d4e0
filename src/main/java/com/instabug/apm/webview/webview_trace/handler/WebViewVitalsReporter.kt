/*
 * Turns WebView vital callbacks into NamedValueEvents, each sent to the executor inside a
 * DispatchTask together with this reporter, so the callback thread does no further work.
 */
package com.instabug.apm.webview.webview_trace.handler

import app.tasks.DispatchTask
import com.instabug.apm.webview.vital.WebViewVitalListener
import com.instabug.apm.webview.webview_trace.model.event.NamedValueEvent
import java.util.concurrent.Executor

internal class WebViewVitalsReporter(
    internal val timestamp: Long,
    internal val repository: WebViewTraceRepository,
    private val executor: Executor,
) : WebViewVitalListener {

    override fun onCls(value: Double) {
        val event = NamedValueEvent("cls", value)
        executor.execute(DispatchTask(4, this, event))
    }

    override fun onFid(value: Double) {
        // FID and LCP values are multiplied by 1000 before dispatch, so 2.5 becomes 2500.0; CLS is
        // passed through unchanged.
        val event = NamedValueEvent("fid_mus", value * 1000L)
        executor.execute(DispatchTask(4, this, event))
    }

    override fun onLCP(value: Double) {
        val event = NamedValueEvent("lcp_mus", value * 1000L)
        executor.execute(DispatchTask(4, this, event))
    }
}
