/*
 * Builds the compose-span part of a session payload from the cached session model: it reads the
 * app-flow limit and dropped count, works out how many spans are left unaccounted for, and writes
 * these with the mapped span list into one nested object stored under "cps".
 */
package com.instabug.apm.compose.compose_spans

import com.instabug.apm.cache.model.SessionCacheModel
import com.instabug.apm.compose.compose_spans.model.transform.ComposeSpansJsonMapper
import com.instabug.apm.networking.mapping.sessions.SessionMapper
import org.json.JSONArray
import org.json.JSONObject

internal class ComposeSpansSessionMapper2(
    private val mapper: ComposeSpansJsonMapper,
) : SessionMapper {

    override fun map(
        model: SessionCacheModel,
        sessionJsonObject: JSONObject
    ) {
        val appFlow = model.appFlow ?: return

        // A missing app flow or a limit of zero or less returns before anything is written, so
        // "cps" is absent from the session object.
        val limit = appFlow.limit.takeIf { it > 0 } ?: return
        val composeJson = JSONObject()
        val firstSpans = model.composeSpans
        val count = firstSpans?.size ?: 0
        // Spans that are neither stored nor dropped by the request limit
        val dcsl = limit - count - appFlow.droppedCount
        // With limit 200, 150 stored spans and 30 dropped, this gives 20; at 180 or more combined
        // the key is left out.
        if (dcsl > 0) {
            composeJson.put("dcsl", dcsl)
        }
        if (appFlow.droppedCount > 0) {
            composeJson.put("dcrl", appFlow.droppedCount)
        }
        (mapper.map(firstSpans) as JSONArray?)?.let {
            composeJson.put("cl", it)
        }
        sessionJsonObject.put("cps", composeJson)
    }
}
