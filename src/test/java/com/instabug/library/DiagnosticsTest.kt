package com.instabug.library

import android.content.ContentValues
import android.content.Intent
import android.net.ConnectivityManager
import com.instabug.library.diagnostics.IBGDiagnostics
import com.instabug.library.diagnostics.customtraces.settings.CustomTraceSettings
import com.instabug.library.diagnostics.customtraces.utils.CustomTraceFilter
import com.instabug.library.diagnostics.diagnostics_db.DatabaseColumns
import com.instabug.library.diagnostics.diagnostics_db.DiagnosticsDatabase
import com.instabug.library.diagnostics.nonfatals.NonFatalDiagnostics
import com.instabug.library.networkv2.BackendStandIn
import com.torriria.wallet.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DiagnosticsTest {
    companion object {
        // The backend allows the SDK's own traces from the app's start on.
        @BeforeClass @JvmStatic
        fun allowTheSdksTraces() { CustomTraceSettings.getInstance().techDebtTracesEnabled = true }
    }

    @After
    fun forget() = BackendStandIn.get().reset()

    // The SDK's start reports its start-up trace; a network coming back runs the diagnostics sync
    // (MultiTaskRunnable 25), which sends the SDK's non-fatals with the custom traces recorded and the
    // SDK events counted, and drops the traces it sent (L13).
    @Test
    fun theStartIsTracedAndTheNetworkComingBackSendsTheDiagnostics() {
        waitFor { synchronized(IBGDiagnostics.tracesManager.c) { IBGDiagnostics.tracesManager.a.traces.any { it.name == "builder-main" && it.duration >= 0 } } }
        NonFatalDiagnostics.reportNonFatal(0, "diagnostics-test", IllegalStateException())
        // the app's start may report its own "core-cp-init" too: this one is told by its start
        IBGDiagnostics.reportTrace(1000, "core-cp-init", 1250)
        DiagnosticsDatabase.getInstance().insert(DatabaseColumns.TABLE_SDK_EVENTS, ContentValues().apply {
            put(DatabaseColumns.COLUMN_KEY.first, "sdk_event_a")
            put(DatabaseColumns.COLUMN_COUNT.first, 3)
        })
        val app = RuntimeEnvironment.getApplication()
        @Suppress("DEPRECATION")
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION).setPackage(app.packageName))
        waitFor { BackendStandIn.get().items("/diagnostics").any { "diagnostics-test" in it.toString() } }

        val body = BackendStandIn.get().items("/diagnostics").first { "diagnostics-test" in it.toString() }
        val traces = body.getJSONObject("custom_traces")
        assertEquals(android.os.Build.VERSION.SDK_INT.toString(), traces.getString("os"))
        val list = traces.getJSONArray("tl")
        val trace = (0 until list.length()).map { list.getJSONObject(it) }.single { it.getString("n") == "core-cp-init" && it.getLong("st") == 1000L }
        assertEquals(250, trace.getLong("dmus"))
        assertFalse(trace.has("att"))
        val events = body.getJSONArray("sdk_events")
        assertTrue((0 until events.length()).any { events.getJSONObject(it).getString("key") == "sdk_event_a" })
        // The traces sent go, so no later sync sends them again.
        waitFor { synchronized(IBGDiagnostics.tracesManager.c) { IBGDiagnostics.tracesManager.a.traces.none { it.name == "core-cp-init" && it.startTime == 1000L } } }
    }

    @Test
    fun traceSettingsGovernTheirListsAndOtherTracesAlwaysGo() {
        val settings = CustomTraceSettings.getInstance()
        settings.techDebtTracesEnabled = false
        settings.sdkTracesEnabled = true
        assertFalse(CustomTraceFilter.isTraceEnabled("builder-main"))
        assertTrue(CustomTraceFilter.isTraceEnabled("core-cp-init"))
        settings.sdkTracesEnabled = false
        assertFalse(CustomTraceFilter.isTraceEnabled("core-cp-init"))
        assertTrue(CustomTraceFilter.isTraceEnabled("my-trace"))
        settings.techDebtTracesEnabled = true
    }
}
