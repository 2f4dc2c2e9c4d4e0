/*
 * Records APM data in one core session through the app's screen and APM's public API. It then ends
 * that session and reads what the sync sent, using sentSessions. The order matters: the flow must
 * end before a later session's end sends the earlier session with its APM data. The second test
 * skips the app and maps a SessionCacheModel straight through the compose-span mapper.
 */
package com.instabug.apm

import android.content.ComponentCallbacks2
import android.os.Looper
import com.instabug.apm.cache.model.SessionCacheModel
import com.instabug.apm.cache.model.SessionCounters
import com.instabug.apm.compose.compose_spans.ComposeSpansSessionMapper2
import com.instabug.apm.compose.compose_spans.model.ComposeSpansCacheModel
import com.instabug.apm.compose.compose_spans.model.transform.ComposeSpansJsonMapper
import com.instabug.apm.di.ApmServiceLocator
import com.instabug.library.networkv2.BackendStandIn
import com.instabug.library.sessionV3.manager.SessionV3Manager
import com.torriria.wallet.page.main.MainActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

// What a synced session carries from APM: its flows, UI traces (automatic and custom), fragment
// spans and execution traces, with the counts of what was kept and dropped.
@RunWith(RobolectricTestRunner::class)
class SessionPayloadTest {

    /**
     * Trimming memory with the UI hidden leaves no core session running; each test waits for that
     * before it starts.
     */
    @Before
    fun noSessionRunning() {
        RuntimeEnvironment.getApplication().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN)
        waitUntil { SessionV3Manager.currentSession == null }
    }

    /**
     * Resets BackendStandIn after each test.
     */
    @After
    fun forget() = BackendStandIn.get().reset()

    /**
     * Moves the main looper clock by 100 ms; with the Choreographer paused and a 16 ms frame
     * delay, frames come only as this clock moves.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    @Test
    fun aSyncedSessionCarriesWhatApmRecordedInIt() {
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil { SessionV3Manager.currentSession != null }
        val coreSessionId = SessionV3Manager.currentSession!!.id
        // The APM session must be tied to this core session before its id is read, or the queries
        // would look at an earlier one.
        waitUntil { ApmServiceLocator.getSessionHandler().currentSession()?.coreSessionId == coreSessionId }
        val apmSessionId = ApmServiceLocator.getSessionHandler().currentSession()!!.id

        APM.startFlow("Checkout")
        APM.setFlowAttribute("Checkout", "coin", "ETH")
        APM.startUITrace("Swap")
        // Idling between start and end lets the Swap trace take frames and time before it ends.
        idle()
        APM.endUITrace()
        idle()
        APM.startExecutionTrace("Load balances")!!.end()
        awaitAppFlows()
        screen.pause()
        // Pausing the screen and trimming memory ends the core session; the Swap row is awaited
        // before the sync so the test does not read the sync before the trace is stored.
        RuntimeEnvironment.getApplication().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN)
        waitUntil { query("SELECT * FROM apm_ui_traces WHERE name = 'Swap' AND session_id = ?", apmSessionId).isNotEmpty() }
        awaitTheSessionsSync()

        // Its flow running, the session isn't sent by the sync its end runs; once the flow ends, the
        // next session's end sends it with APM's data.
        assertTrue(sentSessions().none { it.getString("id") == coreSessionId })
        // Ending the flow, then another session, lets that later session's end send the held
        // session.
        APM.endFlow("Checkout")
        awaitAppFlows()
        endASession()
        val apm = sentSessions().single { it.getString("id") == coreSessionId }.getJSONObject("apm")

        val uiTraces = apm.getJSONObject("uis").getJSONArray("uil")
        // The automatic trace of the activity comes before the custom Swap trace.
        assertEquals(listOf("MainActivity", "Swap"), (0 until uiTraces.length()).map { uiTraces.getJSONObject(it).getString("n") })
        val flow = apm.getJSONObject("afs").getJSONArray("afl").getJSONObject(0)
        assertEquals("Checkout", flow.getString("n"))
        assertEquals("ETH", flow.getJSONObject("att").getString("coin"))
        val fragment = apm.getJSONObject("frs").getJSONArray("frl").getJSONObject(0)
        // The fragment's last event is expected to be onResume.
        assertEquals("onResume", fragment.getJSONArray("el").let { it.getJSONObject(it.length() - 1).getString("n") })
        assertEquals("Load balances", apm.getJSONObject("ets").getJSONArray("etl").getJSONObject(0).getString("n"))
        // The synced session's APM data is gone.
        assertTrue(query("SELECT * FROM apm_session_table WHERE core_session_id = ?", coreSessionId).isEmpty())
    }

    @Test
    fun composeSpansReportWhatTheLimitLeftAndWhatWasDropped() {
        // The counters are set on appFlow with limit 200 and 10 dropped. The assertions expect
        // dcrl to carry the 10 and dcsl to be 40, which is 200 − 150 spans − 10.
        val mapper = ComposeSpansSessionMapper2(ComposeSpansJsonMapper())
        val session = SessionCacheModel("1").apply {
            composeSpans = List(150) { ComposeSpansCacheModel("S$it", "[]") }
            appFlow = SessionCounters().apply { limit = 200; droppedCount = 10 }
        }
        val json = JSONObject().also { mapper.map(session, it) }.getJSONObject("cps")

        assertEquals(40, json.getInt("dcsl"))
        assertEquals(10, json.getInt("dcrl"))
        assertEquals(150, json.getJSONArray("cl").length())
        // A session with no compose spans gets no cps object at all.
        assertFalse(JSONObject().also { mapper.map(SessionCacheModel("2"), it) }.has("cps"))
    }
}
