/*
 * Turns WebView callbacks into trace events and passes each one to the repository under a UI trace
 * id. Callbacks that carry a uiTraceId use it. onPageError, onPageStarted, onPageLoadStarted,
 * onLayoutChanged, attach and detach use the handler's own traceId and also pass it into the
 * event. Page callbacks that receive a view may first emit a FlagEvent saying whether the
 * WebView's diagonal exceeds the configured share of the screen's diagonal, and then emit their
 * typed event. onPageVisible can also inject the vitals script on the main thread.
 */
package com.instabug.apm.webview.webview_trace.handler

import android.util.DisplayMetrics
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.instabug.apm.common.concurrent.KeyedExecutorService
import com.instabug.apm.model.EventTimeMetricCapture
import com.instabug.apm.webview.vital.WebViewVitalJavaScriptInterface
import com.instabug.apm.webview.webview_trace.model.event.DurationEvent
import com.instabug.apm.webview.webview_trace.model.event.FlagEvent
import com.instabug.apm.webview.webview_trace.model.event.ForcedEvent
import com.instabug.apm.webview.webview_trace.model.event.SampledNamedEvent
import com.instabug.apm.webview.webview_trace.model.event.TimedEvent
import com.instabug.apm.webview.webview_trace.model.event.TimestampEvent
import com.instabug.apm.webview.webview_trace.model.event.TraceEvent
import com.instabug.apm.webview.webview_trace.util.WebViewTraceConfigHolder
import com.instabug.apm.webview.webview_trace.util.WebViewTraceUrlSanitizer
import com.instabug.library.diagnostics.nonfatals.NonFatalDiagnostics
import com.instabug.library.util.threading.MainThreadExecutor
import kotlin.math.pow
import kotlin.math.sqrt

internal class WebViewEventHandler(
    internal val traceId: Long,
    internal val repository: WebViewTraceRepository,
    private val sizeEventResolver: WebViewTraceConfigHolder,
    internal val javaScriptInterface: WebViewVitalJavaScriptInterface,
    private val vitalsListenerFactory: WebViewVitalsReporterFactory,
    private val webViewExecutor: KeyedExecutorService,
    private val mainThreadExecutor: MainThreadExecutor,
    private val urlSanitizer: WebViewTraceUrlSanitizer,
) : WebViewEventListener {
    /**
     * Vitals injection in onPageVisible happens only while this is true and the repository reports
     * the vitals flow as active for that UI trace.
     */
    internal var captureEnabled: Boolean = false

    private fun dispatchEvent(uiTraceId: Long, event: TraceEvent) {
        repository.onEvent(uiTraceId, event)
    }

    override fun onWebViewAttached() {
        dispatchUrlEvent()
    }

    override fun onWebViewDetached() {
        dispatchUrlEvent()
    }

    override fun onResourceRequest(
        uiTraceId: Long,
        request: WebResourceRequest?,
        timeCapture: EventTimeMetricCapture,
        sampled: Boolean,
    ) {
        // forced falls back to false when request is null, and visible carries the sampled flag
        // unchanged.
        val event = ForcedEvent(
            forced = request?.hasGesture() ?: false,
            visible = sampled,
            timeCapture = timeCapture,
        )
        dispatchEvent(uiTraceId, event)
    }

    override fun onPageError() {
        dispatchEvent(traceId, TimestampEvent(traceId))
    }

    override fun onPageFinished(
        uiTraceId: Long,
        view: WebView?,
        timeCapture: EventTimeMetricCapture,
    ) {
        // The size check runs before the typed event is dispatched, so the repository receives any
        // FlagEvent first.
        resolveWebViewSize(view, uiTraceId)
        dispatchEvent(
            uiTraceId, TraceEvent(
                type = 8,
                timeCapture = timeCapture,
            )
        )
    }

    override fun onScrollChanged(
        uiTraceId: Long,
        view: WebView?,
        timeCapture: EventTimeMetricCapture,
    ) {
        resolveWebViewSize(view, uiTraceId)
        dispatchEvent(
            uiTraceId, TraceEvent(
                type = 9,
                timeCapture = timeCapture,
            )
        )
    }

    override fun onPageProgress(
        uiTraceId: Long,
        view: WebView?,
        timeCapture: EventTimeMetricCapture,
    ) {
        resolveWebViewSize(view, uiTraceId)
        dispatchEvent(
            uiTraceId, TraceEvent(
                type = 6,
                timeCapture = timeCapture,
            )
        )
    }

    override fun onPageVisible(
        uiTraceId: Long,
        view: WebView?,
        timeCapture: EventTimeMetricCapture,
    ) {
        resolveWebViewSize(view, uiTraceId)
        dispatchEvent(
            uiTraceId, TraceEvent(
                type = 7,
                timeCapture = timeCapture,
            )
        )
        // The type-7 event is dispatched even when view is null; only script injection needs the
        // view.
        view ?: return
        if (repository.isVitalsFlowActive(uiTraceId) && captureEnabled) {
            val listener = vitalsListenerFactory.create(uiTraceId)
            // The listener is created on the calling thread, but the injection is posted to the
            // main thread, where WebView methods must be called.
            mainThreadExecutor.execute {
                javaScriptInterface.injectVitalsTag(view, listener)
            }
        }

    }

    override fun onPageHidden(
        uiTraceId: Long,
        view: WebView?,
        timeCapture: EventTimeMetricCapture,
    ) {
        resolveWebViewSize(view, uiTraceId)
        dispatchEvent(
            uiTraceId, TraceEvent(
                type = 4,
                timeCapture = timeCapture,
            )
        )
    }

    override fun onPageStarted() {
        dispatchEvent(traceId, DurationEvent(traceId))
    }

    override fun onPageLoadStarted() {
        dispatchEvent(traceId, TimedEvent(traceId))
    }

    private fun resolveWebViewSize(view: WebView?, uiTraceId: Long) {
        view ?: return
        try {
            // No flag is sent once the repository reports the trace finished. None is sent while
            // the view has a zero width or height, which would yield a ratio of 0.
            if (repository.isTraceFinished(uiTraceId)) return
            if (view.width == 0 || view.height == 0) return

            isFullScreenSize(view)?.let {
                dispatchEvent(uiTraceId, FlagEvent(it))
            }
        } catch (throwable: Throwable) {
            // Any throwable, including one from the repository, is reported as a non-fatal and
            // swallowed, so the caller still dispatches its typed event.
            NonFatalDiagnostics.reportNonFatal(0, "Error while resolving WebViewSize", throwable)
        }
    }

    private fun isFullScreenSize(view: WebView): Boolean? {
        val viewWidth = view.width.toDouble()
        val viewHeight = view.height.toDouble()
        return try {
            val metrics: DisplayMetrics = sizeEventResolver.screenDisplayMetricProvider()
            val screenWidth = metrics.widthPixels.toDouble()
            val screenHeight = metrics.heightPixels.toDouble()
            // ratio of the WebView diagonal to the screen diagonal
            val ratio = sqrt(
                (viewWidth.pow(2.0) + viewHeight.pow(2.0)) /
                    (screenWidth.pow(2.0) + screenHeight.pow(2.0))
            )
            // Example: a 1080x960 view on a 1080x1920 screen gives sqrt(2088000 / 4852800) ≈
            // 0.656, which is true against a threshold of 0.5.
            ratio > sizeEventResolver.configurations.getPartialViewPercentage2()
        } catch (exception: Exception) {
            // Returning null makes resolveWebViewSize skip the FlagEvent entirely.
            NonFatalDiagnostics.reportNonFatal(0, "failed to resolve WebView size category", exception)
            null
        }
    }

    override fun onLayoutChanged() {
        // URL sanitizing runs on webViewExecutor, off the calling thread. No event is built or
        // dispatched when it returns null.
        webViewExecutor.execute {
            urlSanitizer()?.let { dispatchEvent(traceId, SampledNamedEvent(traceId, it)) }
        }
    }

    private fun dispatchUrlEvent() {
        // Unlike onLayoutChanged, this runs on the calling thread, so attach and detach sanitize
        // the URL synchronously.
        urlSanitizer()?.let { dispatchEvent(traceId, SampledNamedEvent(timestamp = traceId, label = it)) }
    }
}
