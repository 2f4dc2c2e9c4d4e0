/*
 * Serializes a report to a JSON string under one preferences key and rebuilds it on load. The
 * context is fetched anew on each call, so a missing context turns each operation into a null
 * result or a no-op. Only load distinguishes an empty key from unreadable data.
 */
package com.instabug.library.networkDiagnostics.caching

import android.content.Context
import com.instabug.library.networkDiagnostics.model.NetworkDiagnosticsReport
import com.instabug.library.networkDiagnostics.model.RequestCounters
import org.json.JSONObject

/**
 * Keeps the report as JSON in the "instabug" preferences. With nothing saved, load gives a fresh
 * report; with no context, null.
 */
internal class NetworkDiagnosticsCacheManager(
    private val contextGetter: () -> Context?,
) : NetworkDiagnosticsCache {

    private fun preferences() =
        contextGetter()?.getSharedPreferences("instabug", Context.MODE_PRIVATE)

    override fun load(): NetworkDiagnosticsReport? {
        val preferences = preferences() ?: return null
        // A fresh report takes RequestCounters' defaults: the current app token and zero counts,
        // with no previous counters.
        val saved = preferences.getString(KEY, null) ?: return NetworkDiagnosticsReport(RequestCounters())
        // Malformed JSON or a missing "counters" object makes load return null rather than a fresh
        // report.
        return runCatching {
            JSONObject(saved).let { json ->
                NetworkDiagnosticsReport(
                    json.getJSONObject("counters").toCounters(),
                    json.optJSONObject("previous")?.toCounters(),
                )
            }
        }.getOrNull()
    }

    override fun save(report: NetworkDiagnosticsReport) {
        val json = JSONObject().put("counters", report.counters.toJson())
        // A null previous leaves the key out, so load's optJSONObject reads it back as null.
        report.previous?.let { json.put("previous", it.toJson()) }
        // apply writes asynchronously; with no context nothing is saved and no error is raised.
        preferences()?.edit()?.putString(KEY, json.toString())?.apply()
    }

    override fun clear() {
        preferences()?.edit()?.remove(KEY)?.apply()
    }

    private fun RequestCounters.toJson() =
        JSONObject().put("token", appToken).put("succeeded", succeeded).put("failed", failed)

    /**
     * put with a null token leaves the key out, and has("token") turns that back into null.
     * Missing counts read as 0: {"succeeded":3} gives (null, 3, 0).
     */
    private fun JSONObject.toCounters() =
        RequestCounters(optString("token").takeIf { has("token") }, optInt("succeeded"), optInt("failed"))

    private companion object {
        const val KEY = "network_diagnostics"
    }
}
