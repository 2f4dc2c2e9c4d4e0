/*
 * Creates one vitals reporter per UI trace id, and every reporter shares the same repository and
 * executor.
 */
package com.instabug.apm.webview.webview_trace.handler

import com.instabug.apm.common.concurrent.KeyedExecutorService
import com.instabug.apm.webview.vital.WebViewVitalListener
import com.instabug.library.factory.ParameterizedFactory
import java.util.concurrent.Executor

internal class WebViewVitalsReporterFactory(
    repository: WebViewTraceRepositoryImpl,
    executor: KeyedExecutorService,
) : ParameterizedFactory<Long?, WebViewVitalListener> {

    private val repository: WebViewTraceRepository = repository
    private val executor: Executor = executor

    /**
     * The !! throws NullPointerException when the id is null, so callers must always pass an id.
     */
    override fun create(uiTraceId: Long?): WebViewVitalListener = WebViewVitalsReporter(
        uiTraceId!!, repository, executor
    )
}
