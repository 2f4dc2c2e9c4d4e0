// Stands in for Instabug APM's ComposeSpansJsonMapper: a session's composables and their spans as the
// JSON array of the session payload ("n": name, "sp": the spans).
package com.instabug.apm.compose.compose_spans.model.transform

import com.instabug.apm.compose.compose_spans.model.ComposeSpansCacheModel
import com.instabug.library.map.Mapper
import org.json.JSONArray
import org.json.JSONObject

internal class ComposeSpansJsonMapper : Mapper<List<ComposeSpansCacheModel>?, JSONArray?> {
    override fun map(from: List<ComposeSpansCacheModel>?): JSONArray? = from?.takeIf { it.isNotEmpty() }?.let { spans ->
        JSONArray().apply {
            spans.forEach { span ->
                put(JSONObject().apply {
                    put("n", span.name)
                    span.spansJsonString?.let { put("sp", JSONArray(it)) }
                })
            }
        }
    }
}
