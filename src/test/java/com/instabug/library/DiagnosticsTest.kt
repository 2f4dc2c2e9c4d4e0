package com.instabug.library

import com.instabug.library.diagnostics.customtraces.model.IBGCustomTrace
import com.instabug.library.diagnostics.customtraces.network.CustomTracesPayloadBuilder
import com.instabug.library.diagnostics.customtraces.settings.CustomTraceSettings
import com.instabug.library.diagnostics.customtraces.utils.CustomTraceFilter
import android.content.Intent
import android.net.ConnectivityManager
import com.instabug.library.diagnostics.IBGDiagnostics
import com.instabug.library.diagnostics.nonfatals.NonFatalDiagnostics
import com.instabug.library.networkv2.BackendStandIn
import com.torriria.wallet.waitFor
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DiagnosticsTest {
    companion object {
        // The backend allows the SDK's own traces from the app's start on.
        @BeforeClass @JvmStatic
        fun allowTheSdksTraces() { CustomTraceSettings.getInstance().techDebtTracesEnabled = true }
    }

    // The SDK's start reports its start-up trace; a network coming back sends the SDK's non-fatals.
    @Test
    fun theStartIsTracedAndTheNetworkComingBackSendsTheNonFatals() {
        waitFor { IBGDiagnostics.getTraces().any { it.name == "builder-main" && it.endTime >= it.startTime } }
        NonFatalDiagnostics.reportNonFatal(0, "diagnostics-test", IllegalStateException())
        val app = RuntimeEnvironment.getApplication()
        @Suppress("DEPRECATION")
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION).setPackage(app.packageName))
        waitFor { BackendStandIn.get().items("/diagnostics").any { "diagnostics-test" in it.toString() } }
    }

    @Test
    fun tracesPayloadCarriesAttributesOnlyWhereTheTraceHasThem() {
        val payload = CustomTracesPayloadBuilder().buildPayload(arrayListOf(
            IBGCustomTrace("t1", 10, 5, startedInBG = true, endedInBG = true, attributes = mapOf("k" to "v")),
            IBGCustomTrace("t2", 20, 7, startedInBG = true, endedInBG = false),
        ))
        assertEquals(android.os.Build.VERSION.SDK_INT.toString(), payload.getString("os"))
        val traces = payload.getJSONArray("tl")
        assertEquals("v", traces.getJSONObject(0).getJSONObject("att").getString("k"))
        assertTrue(traces.getJSONObject(0).getBoolean("bg"))
        assertFalse(traces.getJSONObject(1).has("att"))
        assertFalse(traces.getJSONObject(1).getBoolean("bg"))
        assertEquals(7, traces.getJSONObject(1).getLong("dmus"))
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
