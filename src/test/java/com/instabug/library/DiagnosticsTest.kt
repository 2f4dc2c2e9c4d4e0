/*
 * Drives the SDK's diagnostics end to end against a local backend. Feature flags are set through
 * its dashboard, and Instabug is started again so the flags and start-up traces take effect. A
 * connectivity broadcast then makes the SDK send its diagnostics, and the request body is read
 * back from the backend. startAndReport returns a start time on the same scale as trace start
 * times, so each step can look only at the traces its own start recorded.
 */
package com.instabug.library

import android.content.ContentValues
import android.content.Intent
import android.net.ConnectivityManager
import com.instabug.library.diagnostics.IBGDiagnostics
import com.instabug.library.diagnostics.customtraces.IBGPendingTraceHandler
import com.instabug.library.diagnostics.customtraces.settings.CustomTraceSettings
import com.instabug.library.diagnostics.customtraces.utils.CustomTraceFilter
import com.instabug.library.diagnostics.diagnostics_db.DatabaseColumns
import com.instabug.library.diagnostics.diagnostics_db.DiagnosticsDatabase
import com.instabug.library.diagnostics.nonfatals.NonFatalDiagnostics
import com.instabug.library.networkv2.BackendStandIn
import com.instabug.library.networkv2.dashboard
import com.instabug.library.settings.SettingsCache
import com.torriria.wallet.startInstabugAgain
import com.torriria.wallet.waitFor
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DiagnosticsTest {
    @After
    fun forget() = BackendStandIn.get().reset()

    private fun backendFeatures(features: String) {
        dashboard("PUT", "/features", JSONObject(features))
    }

    /**
     * Only builder-main traces started at or after since count, so traces recorded by earlier
     * starts in the same process are ignored.
     */
    private fun startUpTraces(since: Long) = synchronized(IBGDiagnostics.tracesManager.c) {
        IBGDiagnostics.tracesManager.a.traces.filter { it.name == "builder-main" && it.startTime >= since }
    }

    private fun startAndReport(): Long {
        // Milliseconds times 1000, e.g. 1,700 ms becomes 1,700,000, so it compares with trace
        // start times below.
        val start = System.currentTimeMillis() * 1000
        // Clearing the flag first makes the wait end only when this start has reported, not an
        // earlier one.
        IBGPendingTraceHandler.tracesReported = false
        startInstabugAgain()
        waitFor { IBGPendingTraceHandler.tracesReported }
        return start
    }

    private fun networkComesBackAndSends(nonFatal: String): JSONObject {
        val app = RuntimeEnvironment.getApplication()
        @Suppress("DEPRECATION")
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION).setPackage(app.packageName))
        // The backend may hold several diagnostics requests already, so both the wait and the pick
        // match on the given non-fatal's text.
        waitFor { BackendStandIn.get().items("/diagnostics").any { nonFatal in it.toString() } }
        return BackendStandIn.get().items("/diagnostics").first { nonFatal in it.toString() }
    }

    // The flags fetched at a start let the next start record the SDK's start-up traces; the
    // network coming back (MultiTaskRunnable 25) sends them with the SDK's non-fatals and the SDK events
    // counted, and what was sent goes, so a day later only the new non-fatal is sent. Flags turned off drop
    // the kept traces (DispatchTask 24), and the start after records none.
    @Test
    fun theBackendsFlagsGovernTheStartUpTracesAndWhatIsSentGoes() {
        backendFeatures("""{"record_sdk_launch_trace":true,"record_sdk_feature_trace":true}""")
        startInstabugAgain()
        // Once both names pass the filter, the next start records its builder-main trace.
        waitFor { CustomTraceFilter.isTraceEnabled("builder-main") && CustomTraceFilter.isTraceEnabled("core-cp-init") }
        val traced = startAndReport()
        // single() fails if that start recorded no builder-main trace or more than one.
        val recorded = startUpTraces(traced).single()
        assertTrue(recorded.duration >= 0)
        NonFatalDiagnostics.reportNonFatal(0, "diagnostics-one", IllegalStateException())
        NonFatalDiagnostics.reportNonFatal(0, "diagnostics-two", IllegalStateException())
        // A counted SDK event is written straight into the diagnostics database so the same send
        // carries it.
        DiagnosticsDatabase.getInstance().insert(DatabaseColumns.TABLE_SDK_EVENTS, ContentValues().apply {
            put(DatabaseColumns.COLUMN_KEY.first, "sdk_event_a")
            put(DatabaseColumns.COLUMN_COUNT.first, 3)
        })
        val body = networkComesBackAndSends("diagnostics-two")
        assertTrue("diagnostics-one" in body.getJSONArray("non_fatals").toString())
        val traces = body.getJSONObject("custom_traces")
        assertEquals(android.os.Build.VERSION.SDK_INT.toString(), traces.getString("os"))
        val list = traces.getJSONArray("tl")
        // Picks this run's builder-main trace from the sent list; its start and duration must
        // match the recorded trace exactly, and no attributes are sent.
        val trace = (0 until list.length()).map { list.getJSONObject(it) }.single { it.getString("n") == "builder-main" && it.getLong("st") >= traced }
        assertEquals(recorded.startTime, trace.getLong("st"))
        assertEquals(recorded.duration, trace.getLong("dmus"))
        assertFalse(trace.has("att"))
        val events = body.getJSONArray("sdk_events")
        assertTrue((0 until events.length()).any { events.getJSONObject(it).getString("key") == "sdk_event_a" })
        waitFor { startUpTraces(traced).isEmpty() }

        // a day later
        SettingsCache.getInstance()!!.editor.putLong("ib_non_fatals_last_sync", System.currentTimeMillis() - 25 * 3_600_000L).commit()
        NonFatalDiagnostics.reportNonFatal(0, "diagnostics-three", IllegalStateException())
        val later = networkComesBackAndSends("diagnostics-three")
        // Only the new non-fatal may be sent: the first two were removed after their send.
        assertFalse("diagnostics-one" in later.toString() || "diagnostics-two" in later.toString())

        // With the flags still on, this start records a trace that stays kept until flags turned
        // off drop it.
        val kept = startAndReport()
        assertTrue(startUpTraces(kept).isNotEmpty())
        backendFeatures("""{"record_sdk_launch_trace":false,"record_sdk_feature_trace":false}""")
        // This start fetches the flags turned off; the wait then checks that the kept trace went
        // and builder-main no longer passes the filter.
        startAndReport()
        waitFor { startUpTraces(kept).isEmpty() && !CustomTraceFilter.isTraceEnabled("builder-main") }
        val off = startAndReport()
        assertTrue(startUpTraces(off).isEmpty())
    }

    @Test
    fun traceSettingsGovernTheirListsAndOtherTracesAlwaysGo() {
        // Settings are changed directly, with no backend: builder-main follows
        // techDebtTracesEnabled, core-cp-init follows sdkTracesEnabled, and a name in neither list
        // passes with both off.
        val settings = CustomTraceSettings.getInstance()
        settings.techDebtTracesEnabled = false
        settings.sdkTracesEnabled = true
        assertFalse(CustomTraceFilter.isTraceEnabled("builder-main"))
        assertTrue(CustomTraceFilter.isTraceEnabled("core-cp-init"))
        settings.sdkTracesEnabled = false
        assertFalse(CustomTraceFilter.isTraceEnabled("core-cp-init"))
        assertTrue(CustomTraceFilter.isTraceEnabled("my-trace"))
    }
}
