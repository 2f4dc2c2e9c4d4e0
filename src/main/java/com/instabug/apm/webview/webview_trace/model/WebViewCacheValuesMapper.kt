/*
 * Flattens a cached model, together with the id of its owning UI trace, into ContentValues keyed
 * by the columns the parser reads, plus ui_trace_id, which the parser does not read back.
 */
package com.instabug.apm.webview.webview_trace.model

import android.content.ContentValues
import com.instabug.library.map.Mapper

internal class WebViewCacheValuesMapper : Mapper<Pair<WebViewCacheModel, Long>, ContentValues> {

    override fun map(from: Pair<WebViewCacheModel, Long>): ContentValues {
        val modelUiTraceIdPair = from as Pair<WebViewCacheModel, Long>
        val cv = ContentValues()
        cv.put("url", modelUiTraceIdPair.first.url)
        cv.put(
            "start_timestamp_micro",
            modelUiTraceIdPair.first.startTimeStampMicro
        )
        cv.put("duration_micro", modelUiTraceIdPair.first.durationMicro)
        cv.put("vitals_json", modelUiTraceIdPair.first.vitalsJsonObject)
        // When inserted into SQLite the Boolean is stored as 1 or 0, which matches the parser's
        // check for 1.
        cv.put("is_full_screen", modelUiTraceIdPair.first.isFullScreen)
        cv.put("ui_trace_id", modelUiTraceIdPair.second)
        return cv
    }
}
