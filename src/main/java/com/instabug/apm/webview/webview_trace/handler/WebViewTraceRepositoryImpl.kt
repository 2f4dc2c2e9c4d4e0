/*
 * Keeps one tracking state per UI trace id in the shared map and builds a WebViewTraceModel from
 * the events each state's flow accepts. A start event that asks to start creates a state through
 * the provider, and the first accepted start event creates the model. Counted events, and
 * discardTraces, finalize a state: a complete model goes through the mapper to the handler, and
 * the entry is removed. When the configuration is disabled, the next call clears the map.
 */
package com.instabug.apm.webview.webview_trace.handler

import com.instabug.apm.webview.webview_trace.configuration.WebViewTraceConfigurations
import com.instabug.apm.webview.webview_trace.model.WebViewCacheMapper
import com.instabug.apm.webview.webview_trace.model.WebViewTraceModel
import com.instabug.apm.webview.webview_trace.model.event.FlagEvent
import com.instabug.apm.webview.webview_trace.model.event.NamedValueEvent
import com.instabug.apm.webview.webview_trace.model.event.SampledNamedEvent
import com.instabug.apm.webview.webview_trace.model.event.TraceEvent
import com.instabug.apm.webview.webview_trace.model.event.WebViewTraceStartEvent

internal class WebViewTraceRepositoryImpl(
    private val configurations: WebViewTraceConfigurations,
    private val handler: WebViewTraceHandler,
    private val modelWrapperProvider: () -> WebViewTraceTrackingState?,
    private val mapper: WebViewCacheMapper,
    private val traces: HashMap<Long, WebViewTraceTrackingState>,
) : WebViewTraceRepository {

    override fun isTraceFinished(uiTraceId: Long): Boolean {
        // An untracked id counts as finished
        return traces[uiTraceId]?.let { it.trace?.isFullScreen != null } ?: true
    }

    override fun isVitalsFlowActive(uiTraceId: Long): Boolean {
        // An untracked id gives false; otherwise the result is whatever the vitals flow reports
        // from isComplete.
        return traces[uiTraceId]?.vitalsFlow?.isComplete() ?: false
    }

    override fun onEvent(uiTraceId: Long, event: TraceEvent) {
        val isEnabled = configurations.isWebViewTraceEnabled()
        if (!isEnabled) traces.clear()
        // Events whose sequence is 5 or more are ignored, and so is every event while tracing is
        // disabled.
        if (!isEnabled || event.sequence >= 5) return
        // A counted event first saves or drops any state already held for this id, so a following
        // start event can open a fresh one.
        if (event.isCounted) finalizeTrace(traces, uiTraceId)
        // A state is created only when none exists, so an existing state is never replaced. If the
        // provider returns null, the id stays untracked and the block below is skipped.
        if (
            event is WebViewTraceStartEvent &&
            event.shouldStartTrace() &&
            !traces.containsKey(uiTraceId)
        ) {
            modelWrapperProvider()?.let {
                traces[uiTraceId] = it
            }
        }

        traces[uiTraceId]?.let { state ->
            val traceFlow = state.flows
            val result = traceFlow.accept(event)
            if (result) {
                val timeCapture = event.timeCapture
                if (state.trace == null && event is WebViewTraceStartEvent) {
                    state.trace = WebViewTraceModel(event.uiTraceId(), timeCapture)
                }
                state.trace?.run {
                    // Only anchor events move the last time capture forward, and finalizeTrace
                    // needs it to be non-null.
                    if (event.isAnchor)
                        lastEventTimeCapture = timeCapture

                    if (event is SampledNamedEvent) {
                        // if webview trace already have URL then keep it as it is and drop others.
                        if (url == null)
                            url = event.label
                    } else if (event is NamedValueEvent) {
                        (vitals ?: HashMap<String, Double?>().also { vitals = it })[event.name] =
                            event.value
                    } else if (event is FlagEvent) {
                        // if webview trace already have IS_FULL_SCREEN then keep it as it is and drop others.
                        if (isFullScreen == null)
                            isFullScreen = event.enabled
                    }
                }
            }
            // The flow's resultEvent is checked even when the event was rejected. It re-enters
            // onEvent with the same id, so it can finalize the state or start a new one.
            traceFlow.resultEvent?.let {
                onEvent(uiTraceId, it)
            }
        }
    }

    override fun discardTraces(uiTraceId: Long) {
        val isEnabled = configurations.isWebViewTraceEnabled()
        if (!isEnabled)
            traces.clear()

        if (!isEnabled)
            return

        // This matches on the model's own uiTraceId, not the map key, so a state without a model
        // is never discarded here.
        val deadTraces = traces.filter {
            val traceId = it.value.trace?.uiTraceId
            traceId != null && traceId == uiTraceId
        }.keys
        deadTraces.forEach { finalizeTrace(traces, it) }
    }

    private fun finalizeTrace(
        map: MutableMap<Long, WebViewTraceTrackingState>,
        uiTraceId: Long,
    ) {
        val aliveModan = map[uiTraceId]
        val trace = aliveModan?.trace
        // A trace is saved only when url, both time captures and isFullScreen are set. With
        // partial view disabled it must also be full screen, so isFullScreen false is dropped
        // unsaved. The entry is removed either way.
        val isAlive =
            trace?.url != null && trace.firstEventTimeCapture != null && trace.lastEventTimeCapture != null && trace.isFullScreen != null
        if (trace != null && isAlive &&
            (configurations.isPartialViewEnabled() || trace.isFullScreen == true)
        ) {
            val bluePrint = mapper.map(trace)
            if (bluePrint != null)
                handler.saveTrace(bluePrint, trace.uiTraceId)
        }
        map.remove(uiTraceId)
    }
}
