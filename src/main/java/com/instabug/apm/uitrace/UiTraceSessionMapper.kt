/*
 * Adds a "uis" object to a session's JSON only when the cached session has dead clicks or
 * non-empty UI traces. The object combines app flow click counters with the UI traces converted by
 * the injected UiTraceMapper. When neither condition holds, the session JSON is left untouched.
 */
package com.instabug.apm.uitrace

import com.instabug.apm.cache.model.SessionCacheModel
import com.instabug.apm.networking.mapping.sessions.SessionMapper
import com.instabug.apm.networking.mapping.uitrace.UiTraceMapper
import org.json.JSONObject

internal class UiTraceSessionMapper(private val uiTraceMapper: UiTraceMapper) : SessionMapper {

    override fun map(model: SessionCacheModel, sessionJsonObject: JSONObject) {

        // An empty list is treated like null, so uil is omitted and cannot by itself cause the uis
        // object to be built.
        val uiTraces = model.uiTraces?.takeIf { it.isNotEmpty() }?.let { uiTraceMapper.map(it) }
        val uisJsonObject = model.takeIf {
            (it.appFlow?.deadClickCount ?: 0) > 0 || uiTraces != null
        }?.let {

            val uisJsonObject = JSONObject()
            model.appFlow?.let { appFlow ->

                // App related UI/Flow data, skip if zero
                if (appFlow.rageClickCount != 0)
                    uisJsonObject.put("dcrl", appFlow.rageClickCount)
                // For example, deadClickCount 10, rageClickCount 3 and 2 UI traces give dcsl 5. A
                // null uiTraces list counts as zero.
                if ((appFlow.deadClickCount - appFlow.rageClickCount - (model.uiTraces?.size ?: 0)) != 0)
                    uisJsonObject.put(
                        "dcsl",
                        (appFlow.deadClickCount - appFlow.rageClickCount - (model.uiTraces?.size ?: 0))
                    )
                if (appFlow.webViewRageCount != 0)
                    uisJsonObject.put(
                        "wv_dcrl",
                        appFlow.webViewRageCount
                    )
                // The key is written whenever the remainder after subtracting webViewCount() and
                // the rage count is nonzero, negative values included.
                if (((appFlow.webViewTotal - model.webViewCount() - appFlow.webViewRageCount)) != 0)
                    uisJsonObject.put(
                        "wv_dcsl",
                        ((appFlow.webViewTotal - model.webViewCount() - appFlow.webViewRageCount))
                    )

            }
            uiTraces?.let { uisJsonObject.put("uil", it) }
            uisJsonObject
        }

        uisJsonObject?.let {
            sessionJsonObject.put("uis", it)
        }
    }
}
