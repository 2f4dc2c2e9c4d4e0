// Stands in for Instabug APM's UiTraceMapper: a session's UI traces as the JSON array of its payload.
package com.instabug.apm.networking.mapping.uitrace

import org.json.JSONArray

fun interface UiTraceMapper {
    fun map(uiTraces: List<Any>): JSONArray
}
