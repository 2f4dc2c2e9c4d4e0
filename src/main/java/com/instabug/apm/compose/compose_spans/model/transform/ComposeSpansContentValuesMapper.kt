/*
 * Packs a pair of a cached compose spans model and a session id into ContentValues keyed by column
 * name, giving one row with the composable name, spans JSON and session id.
 */
package com.instabug.apm.compose.compose_spans.model.transform

import android.content.ContentValues
import com.instabug.apm.compose.compose_spans.model.ComposeSpansCacheModel
import com.instabug.library.map.Mapper

internal class ComposeSpansContentValuesMapper : Mapper<Pair<ComposeSpansCacheModel, String>, ContentValues?> {
    override fun map(from: Pair<ComposeSpansCacheModel, String>): ContentValues? {
        val composeSpans = from.first
        val sessionId = from.second

        return ContentValues().apply {
            put("composable_name", composeSpans.name)
            put("spans", composeSpans.spansJsonString)
            put("session_id", sessionId)
        }
    }
}
