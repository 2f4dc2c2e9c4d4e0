package com.instabug.crash

import android.app.ActivityManager
import android.content.ComponentCallbacks2
import android.content.Context
import android.os.Process
import com.instabug.anr.AnrWatchdogThread
import com.instabug.anr.model.AnrIncident
import com.instabug.crash.di.CrashDependencies
import com.instabug.crash.models.CrashMetadata
import com.instabug.early_crash.di.EarlyCrashDependencies
import com.instabug.early_crash.network.CrashRequestFactory
import com.instabug.early_crash.network.NetworkCrashUploader
import com.instabug.early_crash.threading.OperationRunner
import com.instabug.library.Instabug
import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventPublisher
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.networkv2.BackendStandIn
import com.instabug.library.networkv2.NetworkManager
import com.instabug.library.sessionV3.manager.SessionV3Manager
import com.instabug.library.settings.SettingsManager
import com.torriria.wallet.page.main.MainActivity
import com.torriria.wallet.noSessionRunning
import com.torriria.wallet.waitFor
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivityManager
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/** ANRs the watchdog sees and early crashes sent to the backend, through the started app. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CrashSendingTest.ErrorStateActivityManager::class])
class CrashSendingTest {

    /** The system's list of processes in an error state, which Robolectric leaves empty. */
    @Implements(ActivityManager::class)
    class ErrorStateActivityManager : ShadowActivityManager() {
        @Implementation
        fun getProcessesInErrorState(): List<ActivityManager.ProcessErrorStateInfo>? = errors

        companion object {
            @Volatile
            var errors: List<ActivityManager.ProcessErrorStateInfo>? = null
        }
    }

    private val context = RuntimeEnvironment.getApplication()
    private val backend = BackendStandIn.get()

    private fun errorState(condition: Int, longMsg: String) = ActivityManager.ProcessErrorStateInfo().apply {
        this.condition = condition
        pid = Process.myPid()
        shortMsg = "\"main\" prio=5 tid=1 Blocked\n  at com.torriria.wallet.Slow.run(Slow.kt:3)\n"
        this.longMsg = longMsg
    }

    @Before
    fun setUp() {
        backend.reset()
    }

    @After
    fun tearDown() {
        ErrorStateActivityManager.errors = null
        CrashDependencies.onCrashSentCallback = null
    }

    // While the system lists the app as not responding, the crash plugin's watchdog sends an ANR.
    @Test
    fun notRespondingAppIsSentAsAnAnr() {
        ErrorStateActivityManager.errors = listOf(errorState(ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING, "ANR in wallet"))
        waitFor { backend.items("/crashes/anr").isNotEmpty() }
        val anr = backend.items("/crashes/anr").first()
        assertTrue(anr.getJSONObject("main_thread_details").toString().contains("Slow.run"))
    }

    // An ANR and a crash of a running session are linked to it; the sent ANR reaches the
    // app's crash-sent callback; the crash ends the session, which the sessions sync sends with its
    // incidents once the next session ends.
    @Test
    fun aSessionsAnrAndCrashAreSentWithIt() {
        val received = CopyOnWriteArrayList<CrashMetadata>()
        CrashDependencies.onCrashSentCallback = OnCrashSentCallback { received.add(it) }
        noSessionRunning()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { SessionV3Manager.currentSession != null }
        val session = SessionV3Manager.currentSession!!.id
        // the session's start gave it its crash directory, with the background-ANR baseline
        waitFor { File(context.filesDir, "instabug_crash/sessions/$session/bg_anr/trace-bl.txt").exists() }
        ErrorStateActivityManager.errors = listOf(errorState(ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING, "ANR in wallet"))
        waitFor { received.isNotEmpty() }
        ErrorStateActivityManager.errors = null
        // the watchdog may see the state once more before it is cleared
        val anr = received.first()
        assertEquals("ANR", anr.errorType)
        assertEquals(backend.items("/crashes/anr").first().getString("id"), anr.id)
        // each Robolectric sandbox (a class loader of its own) has put its crash handler in the JVM's one chain
        Thread.setDefaultUncaughtExceptionHandler(CrashPlugin.CrashHandler(null))
        Thread { throw IllegalStateException("wallet locked") }.apply { start(); join() }
        assertEquals(null, SessionV3Manager.currentSession)
        context.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN)
        main.pause().resume()
        waitFor { SessionV3Manager.currentSession != null }
        context.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN)
        waitFor { backend.items("/sessions/v3").isNotEmpty() }
        val sent = backend.items("/sessions/v3").single().getJSONArray("ses").getJSONObject(0)
        assertEquals(session, sent.getString("id"))
        val crash = File(context.filesDir, "instabug_crash/early_crashes").listFiles()!!.single()
        assertEquals(JSONObject(crash.readText()).getString("id"), sent.getJSONObject("cd").getJSONArray("f").getString(0))
        assertEquals(anr.id, sent.getJSONObject("cd").getJSONArray("anr").getString(0))
    }

    // Another error condition is ignored; a long message is cut to 199 characters; one
    // continuous state gives one ANR; once the entry goes the watchdog is ready for the next one.
    @Test
    fun watchdogTakesEachNotRespondingSpellOnce() {
        val captured = CopyOnWriteArrayList<AnrIncident>()
        val watchdog = AnrWatchdogThread { captured.add(it) }
        ErrorStateActivityManager.errors = listOf(errorState(ActivityManager.ProcessErrorStateInfo.CRASHED, "crashed"))
        watchdog.start()
        Thread.sleep(1500)
        assertTrue(captured.isEmpty())
        ErrorStateActivityManager.errors = listOf(errorState(ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING, "x".repeat(500)))
        waitFor { captured.isNotEmpty() }
        Thread.sleep(1500)
        assertEquals(1, captured.size)
        assertEquals(199, captured.single().message!!.length)
        ErrorStateActivityManager.errors = null
        waitFor { !watchdog.anrReported }
        watchdog.stopWatching()
    }

    // A crash kept from the last run is sent when the network comes back; the app's
    // crash-sent callback gets its metadata and the kept file goes.
    @Test
    fun keptCrashIsSentAndTheAppIsTold() {
        val received = CopyOnWriteArrayList<CrashMetadata>()
        CrashDependencies.onCrashSentCallback = OnCrashSentCallback { received.add(it) }
        // each Robolectric sandbox (a class loader of its own) has put its crash handler in the JVM's one chain
        Thread.setDefaultUncaughtExceptionHandler(CrashPlugin.CrashHandler(null))
        val worker = Thread { throw IllegalStateException("wallet locked") }
        worker.start()
        worker.join()
        IBGCoreEventPublisher.post(IBGSdkCoreEvent.NetworkActivated)
        waitFor { received.isNotEmpty() }
        val crash = backend.items("/crashes").single()
        assertTrue(crash.getString("message").contains("wallet locked"))
        assertEquals("java.lang.IllegalStateException", received.single().errorName)
        assertEquals("wallet locked", received.single().errorMessage)
        val dir = File(Instabug.getApplicationContext()!!.filesDir, "instabug_crash/early_crashes")
        assertTrue(dir.listFiles().isNullOrEmpty())
    }

    // A crash whose send failed is sent again when the sends are done.
    @Test
    fun aCrashWhoseSendFailedIsSentAgain() {
        val server = MockWebServer()
        val crashPosts = AtomicInteger()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                MockResponse().setResponseCode(if (request.path == "/crashes" && crashPosts.getAndIncrement() == 0) 500 else 200).setBody("{}")
        }
        server.start()
        System.setProperty(NetworkManager.BACKEND_URL_PROPERTY, server.url("").toString().trimEnd('/'))
        try {
            Thread.setDefaultUncaughtExceptionHandler(CrashPlugin.CrashHandler(null))
            Thread { throw IllegalStateException("wallet locked") }.apply { start(); join() }
            IBGCoreEventPublisher.post(IBGSdkCoreEvent.NetworkActivated)
            waitFor { File(context.filesDir, "instabug_crash/early_crashes").listFiles().isNullOrEmpty() }
            assertEquals(2, crashPosts.get())
        } finally {
            System.clearProperty(NetworkManager.BACKEND_URL_PROPERTY)
            server.shutdown()
        }
    }

    // While the backend's rate limit holds, nothing is posted and the crash is dropped.
    @Test
    fun rateLimitedCrashIsNotPosted() {
        val limits = com.instabug.crash.settings.a_2()
        limits.a(System.currentTimeMillis())
        limits.c(60)
        val cache = EarlyCrashDependencies.crashCache
        val json = JSONObject().put("id", "7").put("application_token", "token")
        cache.insertCrash(7L, json, OperationRunner.inlineRunner)
        val uploader = NetworkCrashUploader(cache, CrashRequestFactory(SettingsManager.getInstance()), NetworkManager(), limits)
        (uploader.createUploadTask("7", json, OperationRunner.inlineRunner, null) as Runnable).run()
        assertTrue(backend.items("/crashes").isEmpty())
        assertEquals(emptyList<String>(), cache.getAllCrashes(OperationRunner.inlineRunner))
    }
}
