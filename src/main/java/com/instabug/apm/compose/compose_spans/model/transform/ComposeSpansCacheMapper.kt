package com.instabug.apm.compose.compose_spans.model.transform

import com.instabug.apm.compose.compose_spans.model.ComposeSpansCacheModel
import com.instabug.apm.compose.compose_spans.model.ComposeSpansModel
import com.instabug.apm.model.EventTimeMetricCapture
import com.instabug.library.map.Mapper
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.TimeUnit

internal class ComposeSpansCacheMapper : Mapper<ComposeSpansModel, ComposeSpansCacheModel?> {
    override fun map(from: ComposeSpansModel): ComposeSpansCacheModel? {
        val spanCaptures = from.captures
        // A model is cached only when all six captures are set. Any missing start or end drops the
        // whole entry, not just that span.
        return if (spanCaptures.any { it == null }) {
            // Not every event was captured, so no cache model is created.
            null
        } else {
            // Spans go in a fixed order (composition, measuringAndLayout, rendering), pairing
            // captures 0/1, 2/3 and 4/5.
            val spanJsonArray = JSONArray()
            // The null check above means these helper calls always return a span here.
            createSpanJson(spanCaptures, "composition", 0, 1)?.let {
                spanJsonArray.put(it)
            }
            createSpanJson(spanCaptures, "measuringAndLayout", 2, 3)?.let {
                spanJsonArray.put(it)
            }
            createSpanJson(spanCaptures, "rendering", 4, 5)?.let {
                spanJsonArray.put(it)
            }
            ComposeSpansCacheModel(from.composableName, spanJsonArray.toString())
        }
    }

    companion object {
        /**
         * create a span object for the given arguments
         * @param spanCaptures an array of [EventTimeMetricCapture] objects to build the span from
         * @param spanName the name of the span
         * @param startEventIndex the index of `start` event in captures
         * @param endEventIndex the index of `end` event in captures
         * @return an instance of [JSONObject] span object representing the provided arguments, or null if either event is missing
         */
        private fun createSpanJson(
            spanCaptures: Array<EventTimeMetricCapture?>,
            spanName: String,
            startEventIndex: Int,
            endEventIndex: Int
        ): JSONObject? {
            val startEvent = spanCaptures[startEventIndex]
            val endEvent = spanCaptures[endEventIndex]
            return if (startEvent == null || endEvent == null) {
                null
            } else {
                JSONObject().apply {
                    put("n", spanName)
                    put("st", startEvent.getTimestamp())
                    // st is the start event's timestamp. dmus comes from the nano clock
                    // difference, truncated to microseconds: a start of 1,000,000 ns and an end of
                    // 3,500,999 ns give 2500.
                    put("dmus", TimeUnit.NANOSECONDS.toMicros(endEvent.getNanoTime() - startEvent.getNanoTime()))
                }
            }
        }
    }
}
