package com.instabug.apm.compose.compose_spans

import com.instabug.apm.compose.compose_spans.handler.ComposeSpansHandler
import com.instabug.apm.compose.compose_spans.model.ComposeSpanEvent
import com.instabug.apm.compose.compose_spans.model.ComposeSpansModel
import com.instabug.apm.compose.compose_spans.model.transform.ComposeScreenTraceNameMapper
import com.instabug.apm.compose.compose_spans.model.transform.ComposeSpansCacheMapper
import com.instabug.apm.handler.session.SessionHandler
import com.instabug.library.util.collections.LimitedLinkedHashmap

class ComposeSpansRecorder internal constructor(
    private val handler: ComposeSpansHandler,
    private val sessionHandler: SessionHandler,
    private val mapper: ComposeSpansCacheMapper,
    private val nameSanitizer: ComposeScreenTraceNameMapper
) : ComposeSpansRepository {
    /**
     * Holds open spans by "spanId-composableName", capped at SPAN_CACHE_LIMIT (50) entries.
     */
    private val spanCache = LimitedLinkedHashmap<String, ComposeSpansModel>(SPAN_CACHE_LIMIT)

    /**
     * Records a Compose span event and processes it based on its event ID.
     *
     * Depending on the event type, this method either starts, captures metrics for, or ends a
     * Compose UI span. It ensures orderly span management for tracking composable
     * lifecycle behavior.
     *
     * @param event The [ComposeSpanEvent] to be recorded, containing span metadata and time capture.
     */
    override fun record(event: ComposeSpanEvent) {
        val spanId = event.spanId
        val composableName = event.composableName
        // spanId 7 with name "Home" gives "7-Home", so the same span id under another name is a
        // separate entry.
        val cacheKey = "$spanId$KEY_SEPARATOR$composableName"

        when (event.eventId) {
            ComposeSpanEvent.EventId.OnInitComposition -> {
                // Closes and saves any span still open under this key before a new one replaces
                // it, so a repeated init does not drop data.
                endSpan(cacheKey)
                // When the name can't be mapped, no span is opened and the attachTimeMetric call
                // below finds nothing and returns.
                nameSanitizer.map(composableName)?.let { sanitizedName ->
                    spanCache[cacheKey] = ComposeSpansModel(sanitizedName)
                }
                attachTimeMetric(cacheKey, event)
            }

            ComposeSpanEvent.EventId.OnCompositionDispose -> {
                // The dispose time is attached before ending so it is part of the saved span.
                attachTimeMetric(cacheKey, event)
                endSpan(cacheKey)
            }

            ComposeSpanEvent.EventId.OnStop -> {
                // OnStop ends the span without recording a time for itself.
                endSpan(cacheKey)
            }

            else -> {
                attachTimeMetric(cacheKey, event)
            }
        }
    }

    /**
     * Attaches the timing information from the given [event] to the correct capture slot
     * in the [ComposeSpansModel] associated with the provided [cacheKey].
     *
     * Events whose index falls outside the capture slots are silently ignored.
     *
     * @param cacheKey The unique identifier for the ongoing trace.
     * @param event The [ComposeSpanEvent] containing time capture data.
     */
    fun attachTimeMetric(cacheKey: String, event: ComposeSpanEvent) {
        val spanModel = spanCache[cacheKey] ?: return
        val capture = event.timeCapture
        val index = event.eventId.idOrMinusOne
        // A -1 index or one past the capture slots is dropped; a repeated event id overwrites the
        // earlier capture.
        if (index in 0..<spanModel.captures.size) {
            spanModel.captures[index] = capture
        }
    }


    /**
     * Ends the span by removing it from the cache and mapping it to a cache model.
     * The mapped span model is then saved using the [handler].
     *
     * @param cacheKey The unique identifier of the span to be completed.
     */
    fun endSpan(cacheKey: String) {
        // Removing before saving means a span is saved at most once. The session id may be null
        // and is passed on as is.
        spanCache.remove(cacheKey)?.let { it ->
            mapper.map(it)?.let { cacheModel ->
                handler.saveSpans(cacheModel, sessionHandler.currentSession()?.id)
            }
        }
    }

    companion object {
        private const val SPAN_CACHE_LIMIT = 50
        private const val KEY_SEPARATOR = "-"
    }
}
