package com.instabug.apm

import com.instabug.apm.appflow.SessionAppFlowEnricher
import com.instabug.apm.appflow.configuration.AppFlowConfigurationProvider
import com.instabug.apm.appflow.di.AppFlowServiceLocator
import com.instabug.apm.cache.model.AppFlowCacheModel
import com.instabug.apm.cache.model.SessionCacheModel
import com.instabug.apm.cache.model.SessionCounters
import com.instabug.apm.compose.compose_spans.ComposeSpansSessionMapper2
import com.instabug.apm.compose.compose_spans.model.ComposeSpansCacheModel
import com.instabug.apm.compose.compose_spans.model.transform.ComposeSpansJsonMapper
import com.instabug.apm.di.ApmServiceLocator
import com.instabug.apm.uitrace.UiTraceSessionMapper
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// What a session's payload says of its flows, compose spans and UI traces (A7): the counts of what was
// kept and dropped.
@RunWith(RobolectricTestRunner::class)
class SessionPayloadTest {

    @Test
    fun composeSpansReportWhatTheLimitLeftAndWhatWasDropped() {
        val mapper = ComposeSpansSessionMapper2(ComposeSpansJsonMapper())
        val session = SessionCacheModel("1").apply {
            composeSpans = List(150) { ComposeSpansCacheModel("S$it", "[]") }
            appFlow = SessionCounters().apply { limit = 200; droppedCount = 10 }
        }
        val json = JSONObject().also { mapper.map(session, it) }.getJSONObject("cps")

        assertEquals(40, json.getInt("dcsl"))
        assertEquals(10, json.getInt("dcrl"))
        assertEquals(150, json.getJSONArray("cl").length())
        assertFalse(JSONObject().also { mapper.map(SessionCacheModel("2"), it) }.has("cps"))
    }

    @Test
    fun uiTracesAndDeadClicksAreCountedAndAQuietSessionHasNone() {
        val mapper = UiTraceSessionMapper { traces -> JSONArray(traces.map { it.toString() }) }
        val session = SessionCacheModel("1").apply {
            uiTraces = listOf("MainActivity", "TokenDetail")
            appFlow = SessionCounters().apply { deadClickCount = 10; rageClickCount = 3 }
        }
        val json = JSONObject().also { mapper.map(session, it) }.getJSONObject("uis")

        assertEquals(3, json.getInt("dcrl"))
        assertEquals(5, json.getInt("dcsl"))
        assertEquals(2, json.getJSONArray("uil").length())
        assertFalse(JSONObject().also { mapper.map(SessionCacheModel("2"), it) }.has("uis"))
    }

    @Test
    fun aSessionKeepsItsNewestFlowsAndCountsTheRest() {
        openTheApp()
        ApmServiceLocator.getSharedPreferencesWrapper()!!.edit()
            .putInt(AppFlowConfigurationProvider.KEY_MAX_EVENTS, 2).commit()
        listOf("First", "Second", "Third").forEach { APM.startFlow(it); Thread.sleep(5) }
        awaitAppFlows()
        val sessionId = ApmServiceLocator.getSessionHandler().currentSession()!!.id
        val session = SessionCacheModel(sessionId).apply { appFlowCacheModel = AppFlowCacheModel() }

        SessionAppFlowEnricher(AppFlowServiceLocator.appFlowHandler()!!, AppFlowServiceLocator.configurations)
            .onSessionMapping(session, sessionId)

        assertEquals(listOf("Third", "Second"), session.appFlowEntries!!.map { it.name })
        assertEquals(3, session.appFlowCacheModel!!.allEventsCount)
        assertEquals(1, session.appFlowCacheModel!!.droppedEventsCount)
    }
}
