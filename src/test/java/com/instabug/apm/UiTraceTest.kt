package com.instabug.apm

import android.os.Looper
import com.instabug.apm.configuration.ApmConfig
import com.instabug.apm.di.ApmServiceLocator
import com.instabug.apm.handler.uitrace.automatictraces.AutomaticUiTraceHandler
import com.instabug.library.core.plugin.PluginRegistry
import com.torriria.wallet.page.main.MainActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import java.util.concurrent.CountDownLatch

// Automatic UI traces: each screen the app shows is traced for the APM session, ended with its
// duration when it goes and counted in the session; hang detection follows the backend's switch. Custom
// UI traces that the app starts and ends through APM's public API.
@RunWith(RobolectricTestRunner::class)
class UiTraceTest {

    private fun sessionId() = ApmServiceLocator.getSessionHandler().currentSession()!!.id
    private fun traces() = query("SELECT name, duration FROM apm_ui_traces WHERE session_id = ? ORDER BY id", sessionId())
    private fun counters() = query("SELECT * FROM apm_session_meta_data WHERE session_id = ?", sessionId()).single()
    private fun automaticTraces() =
        PluginRegistry.getPlugin(APMPlugin::class.java)!!.uiTraceCallbacks!!.delegates["MainActivity"] as AutomaticUiTraceHandler

    @Test
    fun aScreenShownIsTracedForTheSessionAndCountedWhenItGoes() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil { traces().size == 1 }
        assertEquals("MainActivity", traces().single()["name"])

        Thread.sleep(5)
        controller.pause()
        waitUntil { counters()["ui_traces_total_count"] == "1" }
        assertTrue(traces().single()["duration"]!!.toLong() > 0)
    }

    @Test
    fun aSessionKeepsItsNewestTracesUpToTheLimitAndCountsTheDropped() {
        ApmServiceLocator.getSharedPreferencesWrapper()!!.edit().putLong(ApmConfig.KEY_UI_TRACES_LIMIT_PER_SESSION, 1).commit()
        Robolectric.buildActivity(MainActivity::class.java).setup().pause()
        waitUntil { counters()["ui_traces_total_count"] == "1" }
        Robolectric.buildActivity(MainActivity::class.java).setup().pause()

        waitUntil { counters()["ui_traces_dropped_count"] == "1" }
        assertEquals(1, traces().size)
    }

    @Test
    fun noActivityStartsNoTrace() {
        openTheApp()
        val handler = automaticTraces()
        waitUntil { handler.currentTrace != null }
        val current = handler.currentTrace

        handler.recordTrace(null, "Ghost", null, System.currentTimeMillis(), System.nanoTime())
        handler.startUiTrace(System.nanoTime(), null as android.app.Activity?)
        drain(handler)

        assertSame(current, handler.currentTrace)
        assertEquals(listOf("MainActivity"), traces().map { it["name"] })
    }

    @Test
    fun hangsAreFollowedOnlyOnceTheBackendTurnsThemOn() {
        // Frames come only as the clock moves, so a followed screen's frames don't keep the looper busy.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        openTheApp()
        val handler = automaticTraces()
        waitUntil { handler.currentTrace != null }
        drain(handler)
        assertFalse(handler.uiHangDetector.isTracking)

        ApmServiceLocator.getApmConfig().applyFeatures(JSONObject("""{"ui_traces":{"ui_hangs":{"enabled":true,"threshold":300}}}"""))
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The screen's frames are followed; the tracker is posted from the pool, so it is up before the test ends.
        waitUntil { nextFrames(); handler.uiHangDetector.frameTracker.lastFrameNanos != -1L }
        assertEquals(300L, handler.uiHangDetector.thresholdMillis)
    }

    // Custom UI traces: one started while another runs ends that one first; each ended one is stored
    // for the session like a screen's; ending the last stops its listeners.
    @Test
    fun aCustomUiTraceStartedOverAnotherEndsItFirst() {
        // A running trace counts frames: they come only as the clock moves, so the looper gets quiet.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        openTheApp()
        waitUntil { traces().size == 1 }
        val custom = APM.customUiTraces
        APM.startUITrace("Swap")
        nextFrames()
        assertEquals("Swap", custom.a())
        APM.startUITrace("Send")
        nextFrames()
        assertEquals("Send", custom.a())
        waitUntil { traces().any { it["name"] == "Swap" } }

        APM.endUITrace()
        nextFrames()
        assertEquals(null, custom.a())
        waitUntil { traces().any { it["name"] == "Send" } }
        assertTrue(traces().filter { it["name"] != "MainActivity" }.all { it["duration"]!!.toLong() > 0 })
        assertFalse(custom in custom.i.registered || custom in custom.j.registered)
    }

    private fun nextFrames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun drain(handler: AutomaticUiTraceHandler) {
        val latch = CountDownLatch(1)
        handler.poolExecutor.execute { latch.countDown() }
        latch.await()
    }
}
