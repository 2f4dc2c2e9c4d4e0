package com.instabug.crash

import android.app.ActivityManager
import android.content.ComponentCallbacks2
import android.content.Context
import android.os.Process
import com.instabug.anr.model.AnrIncident
import com.instabug.apm.sentSessions
import com.instabug.bganr.BgAnrLocator
import com.instabug.commons.di.CommonsLocator
import com.instabug.commons.diagnostics.di.DiagnosticsLocator
import com.instabug.commons.models.Incident
import com.instabug.commons.models.IncidentMetadata
import com.instabug.commons.session.IncidentSessionDataController
import com.instabug.crash.di.CrashDependencies
import com.instabug.library.Instabug
import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventPublisher
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.model.State
import com.instabug.library.networkv2.BackendStandIn
import com.instabug.library.sessionV3.manager.SessionV3Manager
import com.torriria.wallet.page.main.MainActivity
import com.torriria.wallet.startInstabugAgain
import com.torriria.wallet.noSessionRunning
import com.torriria.wallet.waitFor
import org.json.JSONArray
import org.json.JSONObject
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
import org.robolectric.shadows.ShadowActivityManager
import com.instabug.library.util.threading.PoolProvider
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

/**
 * The crash side's jobs, through the app: Instabug is built by the Application and its crash plugin runs.
 */
@RunWith(RobolectricTestRunner::class)
class CrashJobsTest {

    private val context = RuntimeEnvironment.getApplication()
    private val backend = BackendStandIn.get()

    @Before
    fun setUp() {
        backend.reset()
    }

    // An ANR from a background trace: its state file is written, marked background; the main thread is the error.
    @Test
    fun anrIncidentFromATraceKeepsItsStateOnDisk() {
        val trace = "\"main\" prio=5 tid=1 Sleeping\n  at com.torriria.wallet.Slow.run(Slow.kt:3)\n\n" +
            "\"worker\" prio=5 tid=2 Waiting\n  at java.lang.Object.wait(Native method)\n"
        val file = File(context.cacheDir, "trace.txt").apply { writeText(trace) }
        val incident = file.inputStream().use {
            AnrIncident.AnrIncidentFactory.fromStream(
                context, it, State.getState(context), IncidentMetadata.Factory.getMetadata(), null, null, true
            )
        }
        assertEquals(Incident.Type.BG_ANR, incident.type)
        val stateFile = File(incident.state!!.stateUri!!.path!!)
        assertEquals(File(incident.getAnrDirectory(context), "anr_state"), stateFile)
        assertEquals("background", JSONObject(stateFile.readText()).getString("app_status"))
        assertTrue(JSONObject(incident.exceptionJson!!).getJSONObject("error").getString("stackTrace").contains("Slow.run"))
        assertEquals(2, JSONArray(incident.threadsJson).length())
    }

    // The features response turns background ANRs on, then off (their directory goes).
    @Test
    fun featuresResponseTurnsBackgroundAnrsOnAndOff() {
        IBGCoreEventPublisher.post(IBGSdkCoreEvent.FeaturesFetched("""{"crashes":{"bg_anr":true}}"""))
        waitFor { BgAnrLocator.getConfigurations().getAvailableValue() }
        IBGCoreEventPublisher.post(IBGSdkCoreEvent.FeaturesFetched("""{"crashes":{}}"""))
        Thread.sleep(500)
        assertTrue("a response without the key keeps the value", BgAnrLocator.getConfigurations().getAvailableValue())
        IBGCoreEventPublisher.post(IBGSdkCoreEvent.FeaturesFetched("""{"crashes":{"bg_anr":false}}"""))
        waitFor { !BgAnrLocator.getConfigurations().getAvailableValue() }
        // the feature's own work ends here, not in a later test (it stops watching the crash directories)
        PoolProvider.getInstance().orderedExecutor.submitKeyed("bg-anr-op", Callable { }).get(20, TimeUnit.SECONDS)
    }

    // A session's crash directory has the background-ANR baseline; an ANR the system recorded
    // for the app in the background after it is matched to that session at the next run, and sent
    // with the session. Over three runs, each run's session is sent with its own ANR.
    @Test
    fun backgroundAnrOfOneRunIsMatchedAtTheNext() {
        IBGCoreEventPublisher.post(IBGSdkCoreEvent.FeaturesFetched("""{"crashes":{"bg_anr":true}}"""))
        waitFor { BgAnrLocator.getConfigurations().isEnabled() }
        noSessionRunning()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        repeat(2) { run ->
            waitFor { SessionV3Manager.currentSession != null }
            val session = SessionV3Manager.currentSession!!.id
            val baseline = File(context.filesDir, "instabug_crash/sessions/$session/bg_anr/trace-bl.txt")
            waitFor { baseline.exists() }
            context.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN)
            waitFor { SessionV3Manager.currentSession == null }
            shadowOf(context.getSystemService(ActivityManager::class.java)).addApplicationExitInfo(
                ShadowActivityManager.ApplicationExitInfoBuilder.newBuilder()
                    .setPid(Process.myPid()).setReason(6).setImportance(400).setTimestamp(System.currentTimeMillis())
                    .setTraceInputStream("\"main\" prio=5 tid=1 Blocked\n  at com.torriria.wallet.Slow.run(Slow.kt:3)\n".byteInputStream()).build()
            )
            startInstabugAgain()
            // the background-ANR plugin's start-up work ends before the first screen of the run shows
            PoolProvider.getInstance().orderedExecutor.submitKeyed("bg-anr-op", Callable { }).get(20, TimeUnit.SECONDS)
            main.pause().resume()
            waitFor { backend.items("/crashes/anr").size == run + 1 }
            waitFor { sentSessions().any { it.getString("id") == session } }
            val sent = sentSessions().single { it.getString("id") == session }
            assertEquals(backend.items("/crashes/anr")[run].getString("id"), sent.getJSONObject("cd").getJSONArray("bg_anr").getString(0))
        }
        // the switch is kept beyond this test's application
        BgAnrLocator.getConfigurations().setAvailableValue(false)
    }

    // An uncaught exception in the app is kept as an early crash for the next send.
    @Test
    fun uncaughtExceptionIsKeptAsAnEarlyCrash() {
        // each Robolectric sandbox (a class loader of its own) has put its crash handler in the JVM's one chain
        Thread.setDefaultUncaughtExceptionHandler(CrashPlugin.CrashHandler(null))
        val worker = Thread { throw IllegalStateException("wallet locked") }
        worker.start()
        worker.join()
        val dir = File(Instabug.getApplicationContext()!!.filesDir, "instabug_crash/early_crashes")
        val crash = JSONObject(dir.listFiles()!!.single().readText())
        val error = JSONObject(crash.getString("message")).getJSONObject("error")
        assertEquals("java.lang.IllegalStateException", error.getString("name"))
        assertEquals("wallet locked", error.getString("message"))
        assertTrue(crash.getJSONArray("threads_details").length() > 0)
        dir.deleteRecursively()
    }

    // An ANR the system recorded while the app was in front is read from exit info and sent.
    @Test
    fun foregroundAnrFromExitInfoIsSent() {
        org.robolectric.Robolectric.buildActivity(com.torriria.wallet.page.main.MainActivity::class.java).setup()
        val trace = "\"main\" prio=5 tid=1 Blocked\n  at com.torriria.wallet.Slow.run(Slow.kt:3)\n"
        val am = context.getSystemService(ActivityManager::class.java)
        shadowOf(am).addApplicationExitInfo(
            ShadowActivityManager.ApplicationExitInfoBuilder.newBuilder()
                .setPid(Process.myPid()).setReason(6).setImportance(100).setTimestamp(System.currentTimeMillis())
                .setTraceInputStream(trace.byteInputStream()).build()
        )
        // the crash plugin's start, as Instabug's start runs it, reads the exit infos since the last run
        com.instabug.library.core.plugin.PluginRegistry.getPlugin(CrashPlugin::class.java)!!.start(context)
        waitFor { backend.items("/crashes/anr").isNotEmpty() }
        val anr = backend.items("/crashes/anr").single()
        assertTrue(anr.getJSONObject("main_thread_details").toString().contains("Slow.run"))
    }

    // The features response turns crash diagnostics on and sets the crash switches it names;
    // exit_info without "enabled" turns diagnostics off.
    @Test
    fun featuresResponseSetsCrashDiagnostics() {
        IBGCoreEventPublisher.post(IBGSdkCoreEvent.FeaturesFetched(
            """{"crashes":{"exit_info":{"enabled":true},"non_fatals":false,"metadata_callback":true}}"""))
        val settings = CrashDependencies.getConfigurationsProvider()
        waitFor { DiagnosticsLocator.diagnosticsConfiguration.isDiagnosticsAvailable() && settings.isCrashMetaDataCallbackEnabled() }
        assertFalse(settings.isNonFatalReportingEnabled())
        assertTrue(settings.isCrashReportingEnabled() && !settings.isMetadataImmediateSyncAvailable())
        IBGCoreEventPublisher.post(IBGSdkCoreEvent.FeaturesFetched("""{"crashes":{"exit_info":{}}}"""))
        waitFor { !DiagnosticsLocator.diagnosticsConfiguration.isDiagnosticsAvailable() }
    }

    // Each crash flag has its own key; crash reporting off silences non-fatals, a session disable too.
    @Test
    fun crashSettingsKeepTheirFlagsApart() {
        val settings = com.instabug.crash.configurations.CrashSettings()
        settings.setCrashMetaDataCallbackEnabled(true)
        assertTrue(settings.isCrashReportingEnabled())
        assertTrue(settings.isNonFatalReportingEnabled())
        settings.setCrashReportingAvailable(false)
        assertTrue(settings.isCrashMetaDataCallbackEnabled())
        assertFalse(settings.isNonFatalReportingEnabled())
        settings.setCrashReportingAvailable(true)
        settings.disableForSession()
        assertFalse(settings.isCrashReportingEnabled())
        assertFalse(settings.isNonFatalReportingEnabled())
        assertTrue(com.instabug.crash.configurations.CrashSettings().isCrashReportingEnabled())
    }

    // Sessions carry the ids of their incidents by type; a session without any gets empty data.
    @Test
    fun sessionsCarryTheirIncidents() {
        val store = CommonsLocator.getSessionIncidentsRepository()
        store.insertIncident("session-a", "crash-1", Incident.Type.CRASH)
        store.insertIncident("session-a", null, Incident.Type.ANR)
        store.insertIncident("session-c", "bg-1", Incident.Type.BG_ANR)
        val controller = IncidentSessionDataController.instance
        val data = controller.collectSessionsData(listOf("session-a", "session-b", "session-c"))
        assertEquals("""{"f":["crash-1"]}""", data.getValue("session-a").data.toString())
        assertEquals("{}", data.getValue("session-b").data.toString())
        assertEquals("""{"bg_anr":["bg-1"]}""", data.getValue("session-c").data.toString())
        controller.dropSessionsData(listOf("session-a", "session-c"))
        assertEquals("{}", controller.collectSessionsData(listOf("session-a")).getValue("session-a").data.toString())
    }

    // With fatal hangs on, a main thread blocked past the backend's sensitivity is kept and sent to the backend.
    @Test
    fun blockedMainThreadIsSentAsAFatalHang() {
        org.robolectric.Robolectric.buildActivity(com.torriria.wallet.page.main.MainActivity::class.java).setup()
        IBGCoreEventPublisher.post(IBGSdkCoreEvent.FeaturesFetched("""{"crashes":{"fatal_hangs":true,"fatal_hangs_sensitivity":500}}"""))
        waitFor { com.instabug.fatalhangs.di.a_2.c.value.b() }
        Thread.sleep(1500) // the main thread handles nothing meanwhile
        waitFor { backend.items("/crashes/fatal_hangs").isNotEmpty() }
        val hang = backend.items("/crashes/fatal_hangs").first()
        assertEquals(
            "FatalHang: The main thread was blocked for at least 500 ms.",
            hang.getJSONObject("main_thread_details").getJSONObject("error").getString("exception")
        )
        IBGCoreEventPublisher.post(IBGSdkCoreEvent.FeaturesFetched("""{"crashes":{"fatal_hangs":false}}"""))
        waitFor { !com.instabug.fatalhangs.di.a_2.c.value.b() }
    }
}
