// Stands in for Instabug APM's part of the v3 sessions sync: for each core session sent, its APM session is
// read back (its counters, UI traces with their WebViews), filled in by the mapping listeners (app flows,
// compose spans) and written by the session mappers (with the flows, fragment spans and execution traces) under "apm";
// once the sessions are synced, their APM sessions (and with them everything recorded for them) go.
// The counters the mappers read: limit/droppedCount, the compose spans' request limit and dropped spans;
// dead/rage clicks, the UI traces counted and dropped; WebView total/rage, the WebView traces counted and dropped.
package com.instabug.apm.networking.mapping.sessions

import android.database.Cursor
import androidx.privacysandbox.ads.adservices.java.internal.a_2
import com.instabug.apm.appflow.SessionAppFlowEnricher
import com.instabug.apm.appflow.di.AppFlowServiceLocator
import com.instabug.apm.cache.handler.executiontraces.ExecutionTraceCacheModel
import com.instabug.apm.cache.model.AppFlowCacheModel
import com.instabug.apm.cache.model.SessionCacheModel
import com.instabug.apm.cache.model.SessionCounters
import com.instabug.apm.compose.compose_spans.ComposeSpansServiceLocator
import com.instabug.apm.compose.compose_spans.ComposeSpansSessionMapper
import com.instabug.apm.compose.compose_spans.ComposeSpansSessionMapper2
import com.instabug.apm.compose.compose_spans.model.transform.ComposeSpansJsonMapper
import com.instabug.apm.di.ApmServiceLocator
import com.instabug.apm.fragment.FragmentSpansRecorder
import com.instabug.apm.handler.executiontraces.ExecutionTraceManager
import com.instabug.apm.uitrace.UiTraceSessionMapper
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper
import com.instabug.library.model.v3Session.IBGSessionData
import com.instabug.library.sessionV3.providers.FeatureSessionDataController
import org.json.JSONArray
import org.json.JSONObject

object ApmSessionDataController : FeatureSessionDataController {

    private val mappers = listOf(
        ComposeSpansSessionMapper2(ComposeSpansJsonMapper()),
        UiTraceSessionMapper { traces -> JSONArray(traces) },
        object : SessionMapper {
            // "afs": the session's flows, and how many its limit left out.
            override fun map(model: SessionCacheModel, sessionJsonObject: JSONObject) {
                val flows = model.appFlowEntries?.takeIf { it.isNotEmpty() } ?: return
                sessionJsonObject.put("afs", JSONObject().apply {
                    put("afl", JSONArray(flows.map { flow ->
                        JSONObject().put("n", flow.name).put("st", flow.timestamp).put("er", flow.endReason)
                            .put("bg", flow.isBackground == true)
                            .apply { flow.endTimeMicros?.let { put("dmus", it - flow.startTimeMicros) } }
                            .apply { if (flow.attributes.isNotEmpty()) put("att", JSONObject(flow.attributes)) }
                    }))
                    model.appFlowCacheModel?.droppedEventsCount?.takeIf { it > 0 }?.let { put("dcrl", it) }
                })
            }
        },
        object : SessionMapper {
            // "frs": the session's fragments, each with its steps.
            override fun map(model: SessionCacheModel, sessionJsonObject: JSONObject) {
                val fragments = FragmentSpansRecorder.read(model.sessionId).takeIf { it.isNotEmpty() } ?: return
                sessionJsonObject.put("frs", JSONObject().put("frl", JSONArray(fragments.map { fragment ->
                    JSONObject().put("n", fragment.name).put("el", JSONArray(fragment.events.map {
                        JSONObject().put("n", it.name).put("st", it.startTime).put("dmus", it.duration)
                    }))
                })))
            }
        },
        object : SessionMapper {
            // "ets": the execution traces the app timed in the session.
            override fun map(model: SessionCacheModel, sessionJsonObject: JSONObject) {
                val traces = ExecutionTraceManager().getTraces(model.sessionId).filterIsInstance<ExecutionTraceCacheModel>()
                if (traces.isEmpty()) return
                sessionJsonObject.put("ets", JSONObject().put("etl", JSONArray(traces.map { trace ->
                    JSONObject().put("n", trace.name).put("st", trace.startTimeMicros).put("dmus", trace.durationMicros)
                        .apply { if (trace.attributes.isNotEmpty()) put("att", JSONObject(trace.attributes)) }
                })))
            }
        }
    )

    override fun collectSessionsData(sessionsIds: List<String>): Map<String, IBGSessionData> {
        val db = ApmServiceLocator.getDatabaseManager()?.openDatabase() ?: return emptyMap()
        val listeners = listOfNotNull(
            AppFlowServiceLocator.appFlowHandler()?.let { SessionAppFlowEnricher(it, AppFlowServiceLocator.configurations) },
            ComposeSpansServiceLocator.getHandler()?.let { ComposeSpansSessionMapper(it) }
        )
        return sessionsIds.mapNotNull { coreSessionId ->
            val sessionId = db.rows("SELECT session_id FROM apm_session_table WHERE core_session_id = ?", coreSessionId) {
                getString(0)
            }.firstOrNull() ?: return@mapNotNull null
            val model = SessionCacheModel(sessionId).apply {
                appFlowCacheModel = AppFlowCacheModel()
                appFlow = counters(db, sessionId)
                webViewTraces = db.rows(
                    "SELECT url, start_timestamp_micro, duration_micro, is_full_screen, vitals_json, ui_trace_id FROM apm_web_view_trace " +
                        "WHERE ui_trace_id IN (SELECT id FROM apm_ui_traces WHERE session_id = ?) ORDER BY id", sessionId
                ) {
                    getLong(5) to JSONObject().put("u", getString(0)).put("st", getLong(1)).put("dmus", getLong(2))
                        .put("fs", getInt(3) == 1).apply { getString(4)?.let { put("vl", JSONObject(it)) } }
                }
                uiTraces = db.rows("SELECT id, name, start_time, duration FROM apm_ui_traces WHERE session_id = ? ORDER BY id", sessionId) {
                    val id = getLong(0)
                    JSONObject().put("n", getString(1)).put("st", getLong(2)).put("dmus", getLong(3)).apply {
                        val webViews = webViewTraces.orEmpty().filterIsInstance<Pair<Long, JSONObject>>().filter { it.first == id }
                        if (webViews.isNotEmpty()) put("wvl", JSONArray(webViews.map { it.second }))
                    }
                }
            }
            listeners.forEach { it.onSessionMapping(model, sessionId) }
            val json = JSONObject().also { json -> mappers.forEach { it.map(model, json) } }
            coreSessionId to IBGSessionData(json, "apm")
        }.toMap()
    }

    /** APM's sessions of the synced core sessions go (the privacysandbox a_2's e()), the running one kept. */
    override fun dropSessionsData(sessionsIds: List<String>) {
        val running = ApmServiceLocator.getSessionHandler().currentCoreSessionId
        a_2(0, null, sessionsIds.filter { it != running }).e()
    }

    private fun counters(db: SQLiteDatabaseWrapper, sessionId: String) = SessionCounters().apply {
        limit = ComposeSpansServiceLocator.getConfigurations()?.getRequestLimit() ?: 0
        db.rows(
            "SELECT compose_spans_dropped_count, ui_traces_total_count, ui_traces_dropped_count, web_view_total_count, " +
                "web_view_dropped_count FROM apm_session_meta_data WHERE session_id = ?", sessionId
        ) {
            droppedCount = getInt(0)
            deadClickCount = getInt(1)
            rageClickCount = getInt(2)
            webViewTotal = getInt(3)
            webViewRageCount = getInt(4)
        }
    }

    private fun <T> SQLiteDatabaseWrapper.rows(sql: String, vararg args: String, row: Cursor.() -> T): List<T> =
        rawQuery(sql, arrayOf(*args)).use { cursor -> generateSequence { if (cursor.moveToNext()) cursor.row() else null }.toList() }
}
