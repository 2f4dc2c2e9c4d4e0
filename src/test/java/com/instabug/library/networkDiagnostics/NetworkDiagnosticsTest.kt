/*
 * Tests the success and failure counters that NetworkDiagnosticsManager saves as JSON under
 * "network_diagnostics". A save happens when a count reaches five, when the timer started for
 * fewer runs out, or at once when a V3 session finishes. The first test sends real features
 * requests and reads the "instabug" preferences. The other tests each build a Fixture, a manager
 * whose cache uses a separate "nd-test" file, and call settle to wait for its queued work before
 * reading what was saved. Counters saved under another app token are carried under "previous".
 */
package com.instabug.library.networkDiagnostics

import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import android.content.ContextWrapper
import com.instabug.library.networkDiagnostics.caching.NetworkDiagnosticsCacheManager
import com.instabug.library.networkDiagnostics.configuration.NetworkDiagnosticsConfig
import com.instabug.library.networkDiagnostics.manager.NetworkDiagnosticsManager
import com.instabug.library.networkv2.RequestResponse
import com.instabug.library.networkv2.request.Request
import com.instabug.library.networkv2.service.FeaturesRequestTask
import com.instabug.library.networkv2.service.FeaturesService
import com.instabug.library.util.SdkUtils
import com.instabug.library.util.threading.PoolProvider
import com.torriria.wallet.waitFor
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

// The core starts the diagnostics manager and NetworkManager's results feed its counters.
@RunWith(RobolectricTestRunner::class)
class NetworkDiagnosticsTest {
    /**
     * A getter, so each read uses the current application's "instabug" file.
     */
    private val preferences get() = RuntimeEnvironment.getApplication().getSharedPreferences("instabug", 0)

    private fun savedCounters(): JSONObject? =
        preferences.getString("network_diagnostics", null)?.let { JSONObject(it).getJSONObject("counters") }

    @Test
    fun theSdksRequestsAreCountedAndSavedByTheFifth() {
        // Five countdowns are expected, one per task, whether a request succeeds or fails.
        val answered = CountDownLatch(5)
        val callbacks = object : Request.Callbacks<RequestResponse, Throwable> {
            override fun onSucceeded(response: RequestResponse?) = answered.countDown()
            override fun onFailed(error: Throwable?) = answered.countDown()
        }
        repeat(5) { FeaturesRequestTask(FeaturesService(), callbacks, 1).run() }
        assertTrue(answered.await(20, TimeUnit.SECONDS))
        // The stand-in holds no features yet, so they fail (404). Requests the app's start sent may
        // have been counted first: one save holds five or more.
        waitFor { savedCounters()?.let { it.optInt("succeeded") + it.optInt("failed") >= 5 } ?: false }
        // The saved counters carry the app token they were counted under.
        assertEquals(SdkUtils.getAppToken(), savedCounters()!!.getString("token"))
    }

    /** A manager as the core builds it, whose cache writes its own preferences file. */
    private val fixtures = ArrayList<Fixture>()

    @After
    fun unsubscribe() = fixtures.forEach { it.manager.eventSubscription?.dispose() }

    private inner class Fixture {
        val app = RuntimeEnvironment.getApplication()
        /**
         * The wrapper below returns this file for whatever name is asked for. The test therefore
         * reads exactly what the cache wrote, without touching the "instabug" file.
         */
        val cacheFile = app.getSharedPreferences("nd-test", 0)
        private val context = object : ContextWrapper(app) {
            override fun getSharedPreferences(name: String?, mode: Int) = cacheFile
        }
        /**
         * Built from the pool's ordered and main executors, a fresh config, a cache bound to the
         * wrapper context, and its own one-thread scheduled executor.
         */
        val manager = NetworkDiagnosticsManager(
            PoolProvider.getInstance().orderedExecutor,
            NetworkDiagnosticsConfig(),
            NetworkDiagnosticsCacheManager { context },
            ScheduledThreadPoolExecutor(1),
            PoolProvider.getInstance().mainExecutor,
        )

        init {
            // Registering here lets the @After hook dispose every fixture, including those whose
            // test failed partway.
            fixtures.add(this)
        }

        fun saved(): JSONObject? = cacheFile.getString("network_diagnostics", null)?.let(::JSONObject)

        /** Waits for the tasks queued so far under the manager's key. */
        fun settle() {
            val done = CountDownLatch(1)
            // The countdown is queued under the same tag, so it only runs after the tasks ahead of
            // it. The 20 seconds bound the wait.
            manager.executor.executeKeyed({ done.countDown() }, NetworkDiagnosticsManager.tag)
            assertTrue(done.await(20, TimeUnit.SECONDS))
        }
    }

    @Test
    fun fewerThanFiveWaitForTheTimerOrTheSessionsEnd() {
        val f = Fixture()
        f.manager.start()
        repeat(4) { f.manager.onRequestSucceeded() }
        f.settle()
        // Four successes stay below five, so nothing has been written yet.
        assertNull(f.saved())
        // The timed save waits 10 s after the last request.
        assertTrue(f.manager.dumpFuture!!.getDelay(TimeUnit.MILLISECONDS) in 5000..10000)
        f.manager.onRequestSucceeded()
        f.settle()
        // The fifth success saves at once with succeeded 5 and leaves no timer pending.
        assertEquals(5, f.saved()!!.getJSONObject("counters").getInt("succeeded"))
        assertNull(f.manager.dumpFuture)
        repeat(2) { f.manager.onRequestFailed() }
        f.settle()
        // The two new failures are only counted in memory, so the file still shows the failed
        // count of the last save, 0.
        assertEquals(0, f.saved()!!.getJSONObject("counters").getInt("failed"))
        // The session's end saves at once and cancels the timer.
        f.manager.handleSDKCoreEvents(IBGSdkCoreEvent.V3Session.V3SessionFinished)
        f.settle()
        // The file now holds the two failures counted since the previous save.
        assertEquals(2, f.saved()!!.getJSONObject("counters").getInt("failed"))
        assertNull(f.manager.dumpFuture)
    }

    @Test
    fun countersSavedUnderAnotherTokenAreCarriedAsThePreviousOnes() {
        val f = Fixture()
        // commit() writes synchronously, so the old counters are in the file before the manager
        // starts.
        f.cacheFile.edit().putString("network_diagnostics", """{"counters":{"token":"old","succeeded":3,"failed":1}}""").commit()
        f.manager.start()
        f.manager.onRequestSucceeded()
        f.settle()
        f.manager.handleSDKCoreEvents(IBGSdkCoreEvent.V3Session.V3SessionFinished)
        f.settle()
        val saved = f.saved()!!
        assertEquals(SdkUtils.getAppToken(), saved.getJSONObject("counters").getString("token"))
        // The current token's counters start from zero, so the single success gives 1 rather than
        // adding to the old 3.
        assertEquals(1, saved.getJSONObject("counters").getInt("succeeded"))
        // The old block is kept whole under "previous", with its own token and counts.
        assertEquals("old", saved.getJSONObject("previous").getString("token"))
        assertEquals(3, saved.getJSONObject("previous").getInt("succeeded"))
    }

    @Test
    fun switchedOffNothingIsCountedOrSubscribed() {
        // Written before the Fixture is built, so the fixture's config sees the feature switched
        // off.
        preferences.edit().putBoolean("network_diagnostics_callback", false).commit()
        val f = Fixture()
        f.manager.start()
        repeat(5) { f.manager.onRequestSucceeded() }
        f.settle()
        assertNull(f.saved())
        // Switched off, start() subscribes to no core events.
        assertNull(f.manager.eventSubscription)
    }
}
