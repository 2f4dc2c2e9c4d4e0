// Stands in for the Instabug SDK's diagnostics network collector: the SDK's own non-fatals kept by
// NonFatalDiagnostics, sent to the backend (POST /diagnostics) with the custom traces recorded
// (CustomTracesPayloadBuilder) and the SDK events counted (SdkEventsRequestMapper); a sent batch stamps
// the last sync time that MultiTaskRunnable case 25 reads, and the non-fatals and traces sent are dropped
// (the traces by DispatchTask 23).
package com.instabug.library.diagnostics.network

import app.tasks.DispatchTask
import com.instabug.library.diagnostics.DiagnosticsSyncer
import com.instabug.library.diagnostics.IBGDiagnostics
import com.instabug.library.diagnostics.customtraces.network.CustomTracesPayloadBuilder
import com.instabug.library.diagnostics.nonfatals.NonFatalDiagnostics
import com.instabug.library.diagnostics.sdkEvents.mappers.SdkEventsRequestMapper
import com.instabug.library.networkv2.NetworkManager
import com.instabug.library.networkv2.request.Request
import com.instabug.library.settings.SettingsCache
import org.json.JSONArray
import org.json.JSONObject

class DiagnosticsNetworkCollector {

    /** The non-fatals kept so far, or null when there are none. */
    val collectedExceptions: JSONArray?
        get() = NonFatalDiagnostics.getReported()
            .takeIf { it.isNotEmpty() }
            ?.fold(JSONArray()) { array, nonFatal -> array.put(nonFatal.toJson()) }

    companion object {
        private fun NonFatalDiagnostics.NonFatal.toJson(): JSONObject = JSONObject()
            .put("code", code)
            .put("message", message)
            .put("exception", throwable?.toString())

        @JvmStatic
        fun sendReports(callbacks: DiagnosticsSyncer.Callbacks?, reportedError: JSONArray) {
            val traces = synchronized(IBGDiagnostics.tracesManager.c) { ArrayList(IBGDiagnostics.tracesManager.a.traces) }
            val request = Request.Builder().apply {
                endpoint = "/diagnostics"
                method = "POST"
                requestBody = JSONObject().put("non_fatals", reportedError).apply {
                    if (traces.isNotEmpty()) put("custom_traces", CustomTracesPayloadBuilder().buildPayload(traces))
                    val (events, none) = SdkEventsRequestMapper().toRequestParameter()
                    if (!none) put(events.key, events.value)
                }
            }.build()
            NetworkManager().doRequestOnSameThread(1, request, object : Request.Callbacks<Any?, Any?> {
                override fun onSucceeded(result: Any?) {
                    SettingsCache.getInstance()?.editor
                        ?.putLong("ib_non_fatals_last_sync", System.currentTimeMillis())?.commit()
                    // What was sent goes, so no later sync sends it again: each non-fatal sent takes one
                    // kept non-fatal that reads the same, and the traces sent go by DispatchTask 23.
                    val sent = (0 until reportedError.length()).mapTo(mutableListOf()) { reportedError.get(it).toString() }
                    NonFatalDiagnostics.removeSent { sent.remove(it.toJson().toString()) }
                    DispatchTask(23, IBGDiagnostics.tracesManager, traces).run()
                }

                override fun onFailed(result: Any?) {
                    callbacks?.onError(result as? Throwable ?: IllegalStateException(result.toString()))
                }
            })
        }
    }
}
