/*
 * Drives the SDK's Session Replay monitoring end to end through MainActivity and the core event
 * bus. It then tests the parts alone: AnalyticsLoggingController over an in-memory store, the
 * garbage collector, and SessionReplayMonitor built over a MonitoringStoreImpl under its own root.
 * A session starts when MainActivity comes up or resumes, and a TRIM_MEMORY_UI_HIDDEN trim ends
 * it; the @Before uses that trim so each test starts with no current session. Monitoring data
 * lives in sr-monitoring/<session id>/analytics.txt under the attachment directory or the given
 * root. The work runs on PoolProvider's shared ordered executor under keys such as
 * sr-monitor-exec, so the tests poll for files or drain those keys before they assert.
 */
package com.instabug.library.sessionreplay

import android.content.ComponentCallbacks2
import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventPublisher
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.internal.filestore.MultiSpansSelector
import com.instabug.library.internal.filestore.OperationsDirectory
import com.instabug.library.internal.filestore.SpansSelector
import com.instabug.library.internal.storage.AttachmentManager
import com.instabug.library.internal.storage.cache.dbv2.IBGDbManager
import com.instabug.library.sessionV3.manager.SessionV3Manager
import com.instabug.library.sessionreplay.di.a_2
import com.instabug.library.sessionreplay.model.SessionReplayLog
import com.instabug.library.sessionreplay.monitoring.AnalyticsLoggingController
import com.instabug.library.sessionreplay.monitoring.MonitoredError
import com.instabug.library.sessionreplay.monitoring.MonitoringGarbageCollector
import com.instabug.library.sessionreplay.monitoring.MonitoringLogMapper
import com.instabug.library.sessionreplay.monitoring.MonitoringStore
import com.instabug.library.sessionreplay.monitoring.MonitoringStoreImpl
import com.instabug.library.sessionreplay.monitoring.SessionAnalytics
import com.instabug.library.sessionreplay.monitoring.SessionAnalyticsAggregator
import com.instabug.library.sessionreplay.monitoring.SessionMonitoringDirectory
import com.instabug.library.sessionreplay.monitoring.SessionReplayMonitor
import com.instabug.library.sessionreplay.configurations.SessionReplayConfigurationsImpl
import com.instabug.library.util.ThrottlerImpl
import com.instabug.library.util.threading.PoolProvider
import com.instabug.apm.sentSessions
import com.torriria.wallet.page.main.MainActivity
import com.torriria.wallet.waitFor
import android.content.ContentValues
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SessionReplayMonitoringTest {

    @Before
    fun noSessionRunning() {
        RuntimeEnvironment.getApplication().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN)
        waitFor { SessionV3Manager.currentSession == null }
    }

    @Test
    fun aSessionsLogsAreCountedInItsSpanAndSentWithTheSession() {
        // Features JSON that enables session_replay, posted as if it had been fetched. Monitoring
        // becomes usable once the configuration reports that it can monitor.
        IBGCoreEventPublisher.post(IBGSdkCoreEvent.FeaturesFetched("""{"session_replay":{"enabled":true}}"""))
        waitFor { a_2.configurations.canMonitor() }
        // setup() takes MainActivity through create, start and resume, and that starts the session
        // waited for below.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { SessionV3Manager.currentSession != null }
        // The id is kept because this session is ended and another one started before it is looked
        // for among the sent sessions.
        val id = SessionV3Manager.currentSession!!.id
        val root = AttachmentManager.getAttachmentInternalDirectory(RuntimeEnvironment.getApplication())
        val analytics = File(root, "sr-monitoring/$id/analytics.txt")
        waitFor { analytics.exists() }

        // With flag 0x20 the IBG log is counted. The count reaching 1 rather than 2 shows that the
        // 0x01 call below added nothing.
        a_2.monitor.b(SessionReplayLog("IBG_LOG"), 0x20)
        a_2.monitor.b(SessionReplayLog("USER_STEP"), 0x01) // untracked flags: not counted
        // The file's content changes as counts are added, so its text is polled for the count
        // rather than read once.
        waitFor { analytics.readText().contains("\"ibg_logs_count\":1") }

        // The session ends: the shared ordered executor keeps running other keyed work.
        RuntimeEnvironment.getApplication().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN)
        // The monitor's session id becomes null once the session has ended.
        waitFor { a_2.monitor.sessionId == null }
        val ran = CountDownLatch(1)
        // If ending the session had stopped or blocked the shared executor, this keyed task would
        // never run and the latch would time out.
        PoolProvider.getInstance().orderedExecutor.executeKeyed({ ran.countDown() }, "sr-monitor-exec")
        assertTrue(ran.await(20, TimeUnit.SECONDS))

        // A later session ends too, so the sessions sync sends the first one, with its monitoring data.
        main.pause().resume()
        waitFor { SessionV3Manager.currentSession != null }
        RuntimeEnvironment.getApplication().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN)
        // singleOrNull returns null until the sync has sent exactly one session with this id.
        fun sent() = sentSessions().singleOrNull { it.getString("id") == id }
        waitFor { sent() != null }
        val sent = sent()!!
        // The sent session's sra object carries its monitoring fields, and they are read back here
        // by key.
        assertEquals(1, sent.getJSONObject("sra").getInt("t"))
        assertEquals(0, sent.getJSONObject("sra").getInt("ul"))
        waitFor { !analytics.exists() } // dropped once synced
    }

    /** Keeps what the controller hands to the store. */
    private class KeptLogs : MonitoringStore {
        val logs = mutableListOf<SessionAnalytics>()
        /**
         * The cast means that anything other than a SessionAnalytics handed to the store fails the
         * test with a ClassCastException.
         */
        override fun writeLog(log: Any) { logs.add(log as SessionAnalytics) }
        /**
         * The members this test doesn't reach throw, so an unexpected call fails it. The span
         * members do nothing.
         */
        override fun createOperationsDirectory(operationsDirectory: OperationsDirectory): Future<Any> = throw UnsupportedOperationException()
        override fun clearStore(): Future<*> = throw UnsupportedOperationException()
        override fun shutdown(): Future<*> = throw UnsupportedOperationException()
        override fun purgeStore() {}
        override fun deleteSpans(spansSelector: MultiSpansSelector) {}
        override fun startSpan(spanId: String) {}
        override fun aggregateSpans(aggregator: SessionAnalyticsAggregator, spansSelector: SpansSelector): Future<List<SessionAnalytics?>> = throw UnsupportedOperationException()
    }

    // Recording screenshots, Session Replay gets each screen the user goes through (the visual user steps'),
    // kept a quarter of its size, no side under 400 px: a 1080x1920 screen is kept 400x711.
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun theScreensShownAreSessionReplaysScreenshotsKeptSmaller() {
        // The same features JSON as in the end-to-end test, waited on until recording is allowed.
        IBGCoreEventPublisher.post(IBGSdkCoreEvent.FeaturesFetched("""{"session_replay":{"enabled":true}}"""))
        waitFor { a_2.configurations.canRecord() }
        // 360x640 dp at xxhdpi (3x) gives a 1080x1920 screen, the size the comment above works
        // from.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val screenshots = File(AttachmentManager.getAttachmentInternalDirectory(RuntimeEnvironment.getApplication()), "session-replay-screenshots")
        // Only a file named sr_<digits>.jpeg counts, and an empty one, not yet written, is
        // skipped.
        fun shot() = screenshots.listFiles()?.firstOrNull { it.name.matches(Regex("sr_[0-9]+\\.jpeg")) && it.length() > 0 }
        waitFor { shot() != null }
        val kept = android.graphics.BitmapFactory.decodeFile(shot()!!.path)
        // A quarter of 1080 is 270, which is under 400, so the width is held at 400. The height is
        // scaled by the same ratio: 1920 × 400 / 1080 ≈ 711.
        assertEquals(400 to 711, kept.width to kept.height)
    }

    @Test
    fun onlyTrackedFlagsCountAndViolationsAreTold() {
        val store = KeptLogs()
        val controller = AnalyticsLoggingController(store)
        controller.logEvent(SessionReplayLog("IBG_LOG"), 0x20)
        assertTrue(store.logs.isEmpty()) // no session started yet
        controller.startSession("s1")
        // Flag 0x01 leaves the IBG log uncounted and a null error records nothing, so the store
        // stays empty.
        controller.logEvent(SessionReplayLog("IBG_LOG"), 0x01)
        controller.recordError(null)
        assertTrue(store.logs.isEmpty())
        controller.logEvent(SessionReplayLog("NETWORK_LOG"), 131)
        controller.applyFlags(130)
        controller.recordError(RuntimeException(MonitoredError("outer", MonitoredError("inner"))))
        // The last log the store kept, mapped to JSON, reflects the network log, the applied flags
        // and the error together.
        val json = MonitoringLogMapper().map(store.logs.last())
        assertEquals(1, json.getInt("nl"))
        assertEquals(1, json.getInt("s"))
        assertEquals(1, json.getInt("sss"))
        assertEquals(1, json.getInt("st"))
        assertEquals("""["Sampling","ScreenshotsSize"]""", json.getJSONArray("dd").toString())
        // The wrapped chain is unwound: e lists only "inner", not "outer".
        assertEquals("""["inner"]""", json.getJSONArray("e").toString())
        controller.shutdown()
        controller.applyFlags(0x20)
        // The count is checked after the applyFlags call that follows shutdown, so any write from
        // that call would show up as a fourth log.
        assertEquals(3, store.logs.size)
    }

    @Test
    fun theGarbageCollectorDropsTheSpansOfSessionsNoLongerCached() {
        // A separate root under filesDir keeps these spans apart from the app's attachment
        // directory and from the other tests.
        val root = File(RuntimeEnvironment.getApplication().filesDir, "gc-root")
        val factory = SessionMonitoringDirectory.SessionMonitoringDirectoryFactory({ RuntimeEnvironment.getApplication() }, { root })
        val store = MonitoringStoreImpl(PoolProvider.getInstance().orderedExecutor, ThrottlerImpl(0), factory)
        store.startSpan("kept-session")
        File(root, "sr-monitoring/stale-session").mkdirs()
        // The collector keeps a span only if its session id is in session_table: kept-session is
        // inserted there and stale-session is not.
        IBGDbManager.getInstance().insert("session_table", ContentValues().apply { put("session_id", "kept-session") })
        // startSpan writes its file asynchronously, so the test waits until the kept span exists
        // on disk before it collects.
        waitFor { File(root, "sr-monitoring/kept-session/analytics.txt").exists() }
        MonitoringGarbageCollector(store)()
        waitFor { !File(root, "sr-monitoring/stale-session").exists() }
        assertTrue(File(root, "sr-monitoring/kept-session").exists())
    }

    @Test
    fun cleansingDropsTheSpansAndTurningSessionReplayOffDropsTheMonitoring() {
        val app = RuntimeEnvironment.getApplication()
        val root = File(app.filesDir, "off-root")
        val factory = SessionMonitoringDirectory.SessionMonitoringDirectoryFactory({ app }, { root })
        val executor = PoolProvider.getInstance().orderedExecutor
        val store = MonitoringStoreImpl(executor, ThrottlerImpl(0), factory)
        // Enabled from the same features JSON that the other tests post.
        val configs = SessionReplayConfigurationsImpl().apply { onConfigChanged("""{"session_replay":{"enabled":true}}""") }
        // Built from its parts, so the test owns the executor, the store, the root and the
        // configuration instead of the SDK's shared ones.
        val monitor = SessionReplayMonitor(executor, AnalyticsLoggingController(store), store, factory, configs, MonitoringGarbageCollector(store))
        // Draining both keys twice, in the order monitor, store, monitor, store, lets work that
        // one key hands to the other finish. Each get waits up to 20 seconds.
        fun settle() = listOf("sr-monitor-exec", "sr-monitoring-store-exec", "sr-monitor-exec", "sr-monitoring-store-exec")
            .forEach { executor.submitKeyed(it, Callable { }).get(20, TimeUnit.SECONDS) }

        monitor.b("s1")
        waitFor { File(root, "sr-monitoring/s1/analytics.txt").exists() }
        monitor.c()
        // The whole s1 span directory goes, not only its analytics file.
        waitFor { !File(root, "sr-monitoring/s1").exists() }

        monitor.b()
        // Here the whole sr-monitoring tree disappears.
        waitFor { !File(root, "sr-monitoring").exists() }
        // A log arriving after that must not bring the directory back, and settle() lets any
        // queued write run before that is checked.
        monitor.b(SessionReplayLog("IBG_LOG"), 0x20)
        settle()
        assertTrue(!File(root, "sr-monitoring").exists())
    }
}
