/*
 * Turns an in-memory web view trace into the flat record written to the cache. It derives the
 * start time and duration from the first and last event time captures and serializes the vitals
 * through the injected mapper.
 */
package com.instabug.apm.webview.webview_trace.model

import com.instabug.library.map.Mapper
import java.util.concurrent.TimeUnit

internal class WebViewCacheMapper(val vitalsJsonMapper: Mapper<Map<String, Double?>?, String?>) : Mapper<WebViewTraceModel, WebViewCacheModel?> {

    // Returns null until the trace has a url, both time captures and the full-screen flag
    override fun map(from: WebViewTraceModel): WebViewCacheModel? {
        val model = from as WebViewTraceModel
        val url = model.url ?: return null
        val firstEventTimeCapture = model.firstEventTimeCapture ?: return null
        val lastEventTimeCapture = model.lastEventTimeCapture ?: return null
        val isFullScreen = model.isFullScreen ?: return null
        val startTimeStampMicro = firstEventTimeCapture.getTimeStampMicro()
        // The difference in nano time is cut to whole microseconds: for example, 2,500,900 ns
        // between the captures gives 2,500 µs. If the last capture's nano time is earlier than the
        // first, the duration comes out negative.
        val durationMicro = TimeUnit.NANOSECONDS.toMicros(lastEventTimeCapture.nanoTime - firstEventTimeCapture.nanoTime)
        val vitalsJsonObject = vitalsJsonMapper.map(model.vitals)

        return WebViewCacheModel(url, vitalsJsonObject, startTimeStampMicro, isFullScreen, durationMicro)
    }
}
