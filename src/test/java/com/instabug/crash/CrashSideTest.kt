package com.instabug.crash

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import androidx.test.core.app.ApplicationProvider
import com.instabug.anr.AnrWatchdogThread
import com.instabug.anr.model.AnrIncident
import com.instabug.bganr.BgAnrLocator
import com.instabug.commons.caching.CrashesCacheDir
import com.instabug.commons.di.CommonsLocator
import com.instabug.commons.diagnostics.di.DiagnosticsLocator
import com.instabug.commons.session.IncidentSessionDataController
import com.instabug.crash.di.CrashDependencies
import com.instabug.crash.models.CrashMetadata
import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventPublisher
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.core.plugin.PluginRegistry
import com.instabug.library.networkv2.BackendStandIn
import com.torriria.wallet.waitFor
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivityManager
import java.io.File

/** Lets a test put this process into an error state, as the system reports it. */
@Implements(ActivityManager::class)
class ErrorStateShadow : ShadowActivityManager() {
    @Implementation
    protected fun getProcessesInErrorState(): List<ActivityManager.ProcessErrorStateInfo>? = states

    companion object {
        @Volatile
        var states: List<ActivityManager.ProcessErrorStateInfo>? = null
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ErrorStateShadow::class])
class CrashSideTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val backend = BackendStandIn.get()

    @Before
    fun setUp() {
        backend.reset()
    }

    @After
    fun tearDown() {
        ErrorStateShadow.states = null
        CrashDependencies.onCrashSentCallback = null
    }

    private fun notResponding(condition: Int, longMsg: String) = ActivityManager.ProcessErrorStateInfo().apply {
        pid = Process.myPid()
        this.condition = condition
        shortMsg = "ANR in com.torriria.wallet"
        this.longMsg = longMsg
    }

    private fun publish(event: IBGSdkCoreEvent) = IBGCoreEventPublisher.post(event)

    // J1: the system reports the app not responding; the watchdog turns it into an ANR sent to the backend.
    @Test
    fun anrWatchdogSendsTheAnrTheSystemReports() {
        ErrorStateShadow.states = listOf(notResponding(ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING, "Input dispatching timed out"))
        waitFor { backend.items("/crashes/anr").isNotEmpty() }
        val anr = backend.items("/crashes/anr").single()
        assertEquals(
            "ANRError: Application Not Responding for at least 5000 ms.",
            anr.getJSONObject("main_thread_details").getJSONObject("error").getString("exception")
        )
        assertTrue(anr.getJSONArray("threads_details").length() > 0)
    }

    // J1 rules: the long message is cut to 199 characters; a crashed (not hung) process is no ANR.
    @Test
    fun watchdogCutsTheLongMessageAndIgnoresOtherConditions() {
        val captured = mutableListOf<AnrIncident>()
        ErrorStateShadow.states = listOf(notResponding(ActivityManager.ProcessErrorStateInfo.CRASHED, "x".repeat(500)))
        val watchdog = AnrWatchdogThread { captured.add(it) }.also { it.start() }
        try {
            Thread.sleep(1500)
            assertTrue(captured.isEmpty())
            ErrorStateShadow.states = listOf(notResponding(ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING, "x".repeat(500)))
            waitFor { captured.isNotEmpty() }
            assertEquals(199, captured.single().message!!.length)
            Thread.sleep(1500)
            assertEquals("one continuous ANR is reported once", 1, captured.size)
        } finally {
            watchdog.stopWatching()
        }
    }

    // J2: an ANR incident built from a background trace writes its state, marked background.
    @Test
    fun anrIncidentFromATraceKeepsItsStateOnDisk() {
        val trace = File(context.cacheDir, "trace.txt").apply {
            writeText("\"main\" prio=5 tid=1 Sleeping\n  at java.lang.Thread.sleep(Native method)\n  at com.torriria.wallet.Slow.run(Slow.kt:3)\n\n\"worker\" prio=5 tid=2 Waiting\n  at java.lang.Object.wait(Native method)\n")
        }
        val incident = trace.inputStream().use {
            AnrIncident.AnrIncidentFactory.fromStream(
                context, it, com.instabug.library.model.State.getState(context),
                com.instabug.commons.models.IncidentMetadata.Factory.getMetadata(), null, null, true
            )
        }
        assertEquals(com.instabug.commons.models.Incident.Type.BG_ANR, incident.type)
        val stateFile = File(incident.state!!.stateUri!!.path!!)
        assertEquals(File(incident.getAnrDirectory(context), "anr_state"), stateFile)
        assertEquals("background", JSONObject(stateFile.readText()).getString("app_status"))
        val error = JSONObject(incident.exceptionJson!!).getJSONObject("error")
        assertTrue(error.getString("stackTrace").contains("Slow.run"))
        assertEquals(2, org.json.JSONArray(incident.threadsJson).length())
    }
}
