package com.instabug.crash

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import org.robolectric.RuntimeEnvironment
import com.instabug.bganr.TraceParser
import com.instabug.commons.DefaultExitInfoExtractor
import com.instabug.commons.caching.CrashesCacheDir
import com.instabug.commons.models.Incident
import com.instabug.commons.session.SessionIncident
import com.instabug.commons.session.SessionIncidentStoreImpl
import com.instabug.early_crash.caching.CrashDirectory
import com.instabug.early_crash.caching.FileCrashCache
import com.instabug.early_crash.threading.OperationRunner
import com.instabug.fatalhangs.model.FatalHang
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import com.instabug.library.Instabug
import com.instabug.library.ReproConfigurations
import com.instabug.library.core.plugin.PluginRegistry
import com.instabug.library.util.threading.PoolProvider
import com.torriria.wallet.waitFor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivityManager
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/** Rules the crash side's jobs rest on: traces, exit infos, crash and session caches, hang detection. */
@RunWith(RobolectricTestRunner::class)
class CrashPartsTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    private val trace = "\"main\" prio=5 tid=1 Blocked\n" +
        "  at com.torriria.wallet.Slow.run(Slow.kt:3)\n" +
        "  at android.os.Handler.handleCallback(Handler.java:958)\n\n" +
        "\"RenderThread\" daemon prio=7 tid=12 Native\n" +
        "  at android.os.MessageQueue.nativePollOnce(Native method)\n"

    // An ANR trace: every thread is kept; the main thread's frames are the error's stack.
    @Test
    fun traceParserTakesTheMainThreadAsTheError() {
        val (error, threads) = TraceParser.parse(trace.byteInputStream(), "ANRError: Application Not Responding for at least 5000 ms.")
        assertEquals(2, threads.length())
        assertEquals("RenderThread", threads.getJSONObject(1).getString("threadName"))
        val e = error.getJSONObject("error")
        assertEquals("ANRError", e.getString("name"))
        assertEquals("ANRError: Application Not Responding for at least 5000 ms.", e.getString("exception"))
        assertTrue(e.getString("stackTrace").startsWith("\t at com.torriria.wallet.Slow.run(Slow.kt:3)"))
        assertFalse(e.getString("stackTrace").contains("nativePollOnce"))
        // No trace at all still gives the error, with no threads.
        assertEquals(0, TraceParser.parse(null, "ANRError: x").second.length())
    }

    // Exit infos from the system: all of them, or those after a time, with their trace.
    @Test
    fun exitInfoExtractorReadsTheSystemsExitInfos() {
        val am = context.getSystemService(ActivityManager::class.java)
        listOf(1_000L, 2_000L).forEach { time ->
            shadowOf(am).addApplicationExitInfo(
                ShadowActivityManager.ApplicationExitInfoBuilder.newBuilder()
                    .setPid(Process.myPid()).setReason(6).setImportance(100).setTimestamp(time)
                    .setTraceInputStream(trace.byteInputStream()).build()
            )
        }
        val extractor = DefaultExitInfoExtractor()
        assertEquals(2, extractor.b(context).size)
        val newer = extractor.a(context, 1_000L).c
        assertEquals(listOf(2_000L), newer.map { it.timestamp })
        assertTrue(newer.single().d()!!.bufferedReader().readText().contains("Slow.run"))
    }

    // An exit info whose trace can't be read gives no ANR.
    @Test
    fun exitInfoWithoutATraceGivesNoAnr() {
        assertNull(com.instabug.anr.early_anr.EarlyAnrProcessor.buildAnrModel(com.instabug.commons.f_2(6, 100, 1L) { null }, context))
    }

    // A sent crash's metadata takes its error and kind; an ANR without an exception gets the fixed message.
    @Test
    fun crashMetadataTakesTheErrorAndTheKind() {
        val mapper = com.instabug.commons.metadata.CrashMetadataMapper()
        val crash = com.instabug.crash.models.Crash("12", """{"error":{"name":"E","message":"m"}}""", Incident.Type.NON_FATAL_ERROR, null)
        assertEquals(com.instabug.crash.models.CrashMetadata("12", "E", "Non-Fatal", "m", null), mapper.toCrashMetadata(crash))
        val metadata = com.instabug.commons.models.IncidentMetadata("u-1")
        val anr = com.instabug.anr.model.AnrIncident("1", "[]", """{"error":{"exception":"ANRError: stuck"}}""", "msg", null, metadata)
        assertEquals("ANRError: stuck", mapper.toAnrMetadata(anr).errorMessage)
        val bare = mapper.toAnrMetadata(com.instabug.anr.model.AnrIncident("2", "[]", "{}", "msg", null, metadata))
        assertEquals("Application Not Responding for at least 5000 ms.", bare.errorMessage)
        assertEquals("ANR", bare.errorType)
    }

    // Early crashes: one file each, newest first kept on a limit, the newest one summarised, a sent one dropped.
    @Test
    fun earlyCrashCacheKeepsTheNewestWithinItsLimit() {
        val root = File(context.filesDir, "crash-test")
        val cache = FileCrashCache(CrashDirectory.CrashDirectoryFactory({ context }) { root })
        val inline = OperationRunner.inlineRunner
        listOf(100L, 200L, 300L).forEach { cache.insertCrash(it, JSONObject().put("id", it), inline) }
        cache.deleteCrash(2, inline)
        assertEquals(listOf("200", "300"), cache.getAllCrashes(inline).sorted())
        val (id, json) = cache.getCrashSummary(inline)!!
        assertEquals("300", id)
        assertEquals(300L, json.getLong("id"))
        assertEquals(200L, cache.loadCrashJson("200", inline)!!.getLong("id"))
        cache.updateCrashStatus("300", inline)
        assertNull(cache.loadCrashJson("300", inline))
        cache.clearCrashes(inline)
        assertTrue(cache.getAllCrashes(inline).isEmpty())
    }

    // Old session directories go only once every watching feature consented.
    @Test
    fun oldSessionsAreCleansedOnceEveryWatcherConsents() {
        // the app's own start-up cleansing of the same root (the background-ANR plugin's consent) is over
        PoolProvider.getInstance().orderedExecutor.submitKeyed("bg-anr-op", Callable { }).get(20, TimeUnit.SECONDS)
        val dir = CrashesCacheDir { context }
        val old = File(dir.getRootDir(), "old-session").apply { mkdirs() }
        dir.addWatcher(3)
        dir.addWatcher(5)
        dir.g_3 = "new-session"
        dir.a()
        assertEquals(listOf(old), dir.oldSessionsDirectories)
        dir.consentOnCleansing(3)
        assertTrue(old.exists())
        dir.consentOnCleansing(5)
        assertFalse(old.exists())
        assertEquals(File(dir.getRootDir(), "new-session"), dir.currentSessionDirectory)
    }

    // The sessions' incidents: filtered by session, kept in order, dropped per session or type.
    @Test
    fun sessionIncidentStoreFiltersAndDrops() {
        val store = SessionIncidentStoreImpl(context)
        store.insertIncident("a", "crash-1", Incident.Type.CRASH)
        store.insertIncident("a", null, Incident.Type.ANR)
        store.insertIncident("b", "hang-1", Incident.Type.FATAL_HANG)
        assertEquals(
            listOf(SessionIncident("a", "crash-1", Incident.Type.CRASH), SessionIncident("a", null, Incident.Type.ANR)),
            store.filterSessions(listOf("a", "c"))
        )
        store.removeIncident("a", Incident.Type.ANR)
        assertEquals(mapOf("a" to mapOf("crash-1" to Incident.Type.CRASH)), store.mapSessionIncidents(listOf("a")))
        store.removeSessions(listOf("a", "b"))
        assertTrue(store.filterSessions(listOf("a", "b")).isEmpty())
    }

    // A main thread that handles nothing for the sensitivity is one fatal hang, with its stack.
    @Test
    fun fatalHangWatchdogReportsABlockedMainThreadOnce() {
        val hangs = CopyOnWriteArrayList<FatalHang>()
        val watchdog = com.instabug.fatalhangs.b { hangs.add(it) }.also { it.start() }
        try {
            // The test runs on the main thread: while it sleeps, the main looper handles nothing.
            Thread.sleep(com.instabug.library.core.InstabugCore.m() * 3L)
            assertEquals(1, hangs.size)
            val error = JSONObject(hangs.single().mainThreadData).getJSONObject("error")
            assertTrue(error.getString("exception").startsWith("FatalHang"))
            assertTrue(error.getString("stackTrace").contains("fatalHangWatchdogReportsABlockedMainThreadOnce"))
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(com.instabug.library.core.InstabugCore.m() / 2L)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(1, hangs.size)
        } finally {
            watchdog.interrupt()
        }
    }

    // The app sets which products keep repro steps: the crash plugin takes them.
    @Test
    fun theReproConfigurationsReachTheCrashPlugin() {
        val configurations = ReproConfigurations(mapOf(1 to 2))
        Instabug.setReproConfigurations(configurations)
        waitFor { PluginRegistry.getPlugin(CrashPlugin::class.java)!!.reproConfigurations === configurations }
    }
}
