/*
 * Builds the "sdk_events" diagnostics request parameter from stored event counts. buildEventsJson
 * returns null when the SDK_EVENTS feature is off or the store has no events. Otherwise it returns
 * a JSON array of key/count objects for events with a positive count.
 */
package com.instabug.library.diagnostics.sdkEvents.mappers

import com.instabug.library.diagnostics.mappers.DiagnosticsRequestMapper
import com.instabug.library.diagnostics.sdkEvents.di.SdkEventsProvider
import com.instabug.library.networkv2.request.RequestParameter
import org.json.JSONArray
import org.json.JSONObject

internal class SdkEventsRequestMapper : DiagnosticsRequestMapper {
    override fun toRequestParameter(): Pair<RequestParameter<JSONArray>, Boolean> {
        val param: RequestParameter<JSONArray>
        var res = false
        synchronized("sdk_events") {
            val json = buildEventsJson()
            param = RequestParameter(
                "sdk_events",
                json ?: JSONArray() // put empty array if null
            )
            // This is true only when nothing was built. If every stored count is zero or below,
            // the filter leaves an empty but non-null array, so it stays false.
            res = json == null
        }
        return Pair(param, res)
    }

    companion object {
        fun buildEventsJson(): JSONArray? {
            val provider = SdkEventsProvider
            val settings = provider.provideAllowListProvider().settingsManager
            // The cache is always built, but it is kept only while the feature is enabled;
            // otherwise the chain below yields null.
            val cache = provider.provideCache().takeIf { settings.isFeatureEnabled("SDK_EVENTS") }

            return cache?.store?.getEvents()?.takeIf { it.isNotEmpty() }?.filter { it.count > 0 }?.let { recentEvents ->
                JSONArray().apply {
                    recentEvents.forEach { event ->
                        JSONObject().apply {
                            put("key", event.key)
                            put("count", event.count)
                        }.let { json ->
                            put(json)
                        }
                    }
                }
            }
        }
    }
}
