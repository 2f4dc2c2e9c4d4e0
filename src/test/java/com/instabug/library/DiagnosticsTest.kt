package com.instabug.library

import android.content.ContentValues
import com.instabug.anr.MultiTaskRunnable
import com.instabug.library.diagnostics.DiagnosticsSyncer
import com.instabug.library.diagnostics.IBGDiagnostics
import com.instabug.library.diagnostics.customtraces.settings.CustomTraceSettings
import com.instabug.library.diagnostics.customtraces.utils.CustomTraceFilter
import com.instabug.library.diagnostics.diagnostics_db.DatabaseColumns
import com.instabug.library.diagnostics.diagnostics_db.DiagnosticsDatabase
import com.instabug.library.diagnostics.nonfatals.NonFatalDiagnostics
import com.instabug.library.networkv2.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DiagnosticsTest {

    @After
    fun forget() = BackendStandIn.get().reset()

    // L13: the diagnostics sync (MultiTaskRunnable 25) sends the SDK's non-fatals with the custom traces
    // recorded and the SDK events counted.
    @Test
    fun theDiagnosticsSyncSendsTheCustomTracesAndSdkEventsWithTheNonFatals() {
        NonFatalDiagnostics.reportNonFatal(0, "a failure", IllegalStateException("x"))
        IBGDiagnostics.reportTrace(1000, "core-cp-init", 1250)
        DiagnosticsDatabase.getInstance().insert(DatabaseColumns.TABLE_SDK_EVENTS, ContentValues().apply {
            put(DatabaseColumns.COLUMN_KEY.first, "sdk_event_a")
            put(DatabaseColumns.COLUMN_COUNT.first, 3)
        })

        MultiTaskRunnable(DiagnosticsSyncer(null), 25).run()

        val body = BackendStandIn.get().items("/diagnostics").single()
        assertTrue(body.getJSONArray("non_fatals").length() > 0)
        val traces = body.getJSONObject("custom_traces")
        assertEquals(android.os.Build.VERSION.SDK_INT.toString(), traces.getString("os"))
        val trace = traces.getJSONArray("tl").getJSONObject(0)
        assertEquals("core-cp-init", trace.getString("n"))
        assertEquals(250, trace.getLong("dmus"))
        assertFalse(trace.has("att"))
        assertEquals("sdk_event_a", body.getJSONArray("sdk_events").getJSONObject(0).getString("key"))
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
    }
}
