/*
 * Exercises version 3 sessions. An activity resume starts a session held in
 * SessionV3Manager.currentSession, and a UI-hidden trim ends and saves it. While a session runs,
 * an activity whose simple name matches the review dialog is timed into the session's rating
 * dialog data. Each test first ends any running session, and the last two drive
 * KeyboardDurationDetector and RatingDialogController directly with chosen timestamps.
 */
package com.instabug.library

import android.app.Activity
import android.content.ComponentCallbacks2
import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventSubscriber
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.internal.storage.cache.dbv2.IBGDbManager
import com.instabug.library.sessionV3.configurations.RatingDialogDetectionConfig
import com.instabug.library.sessionV3.configurations.SessionV3Configurations
import com.instabug.library.sessionV3.manager.SessionV3Manager
import com.instabug.library.sessionV3.ratingDialogDetection.DefaultKeyboardListenerProvider
import com.instabug.library.sessionV3.ratingDialogDetection.KeyboardDurationDetector
import com.instabug.library.sessionV3.ratingDialogDetection.RatingDialogController
import com.torriria.wallet.page.main.MainActivity
import com.torriria.wallet.waitFor
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CopyOnWriteArrayList

/** Its simple name is the one Play's in-app review dialog runs in. */
class PlayCoreDialogWrapperActivity : Activity()

@RunWith(RobolectricTestRunner::class)
class SessionV3Test {

    @Before
    fun noSessionRunning() {
        // TRIM_MEMORY_UI_HIDDEN is the level that ends a session; the wait covers the session
        // ending off the test thread.
        RuntimeEnvironment.getApplication().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN)
        waitFor { SessionV3Manager.currentSession == null }
    }

    /**
     * Counts every saved session row, so the test compares before and after instead of expecting a
     * fixed number.
     */
    private fun sessionRows(): Int =
        IBGDbManager.getInstance().query("session_table", null, null, null, null, null, null, null).use { it.count }

    @Test
    fun aResumeStartsASessionAndHidingTheUiEndsIt() {
        val finished = CopyOnWriteArrayList<IBGSdkCoreEvent>()
        val subscription = IBGCoreEventSubscriber.subscribe { if (it == IBGSdkCoreEvent.V3Session.V3SessionFinished) finished.add(it) }
        val rowsBefore = sessionRows()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { SessionV3Manager.currentSession != null }
        val first = SessionV3Manager.currentSession!!
        // A second activity in the same stretch keeps the session.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Gives the second resume time to act; the id check shows it kept the running session
        // instead of starting another.
        Thread.sleep(200)
        assertEquals(first.id, SessionV3Manager.currentSession?.id)

        RuntimeEnvironment.getApplication().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN)
        waitFor { SessionV3Manager.currentSession == null && finished.isNotEmpty() }
        // the session is saved (a session ended just before this test may still be saving its own row)
        assertTrue(sessionRows() > rowsBefore)
        // Another trim level is ignored; the next resume starts a new session.
        RuntimeEnvironment.getApplication().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW)
        // Resuming again after the session ended starts a fresh session, whose id must differ from
        // the first.
        main.pause().resume()
        waitFor { SessionV3Manager.currentSession != null }
        assertNotEquals(first.id, SessionV3Manager.currentSession!!.id)
        subscription.dispose()
    }

    @Test
    fun theReviewDialogIsTimedOnTheRunningSession() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { SessionV3Manager.currentSession != null }
        // The dialog activity runs for about 50 ms before it is torn down, so the recorded dmus
        // and etmus come out positive.
        val dialog = Robolectric.buildActivity(PlayCoreDialogWrapperActivity::class.java).setup()
        Thread.sleep(50)
        dialog.pause().stop().destroy()
        waitFor { SessionV3Manager.currentSession?.ratingDialogData != null }
        val data = JSONObject(SessionV3Manager.currentSession!!.ratingDialogData!!)
        assertTrue(data.getLong("dmus") > 0)
        assertTrue(data.getLong("etmus") > 0)
        // No keyboard was shown.
        assertFalse(data.has("kdmus"))
    }

    @Test
    fun otherActivitiesAreNoReviewDialog() {
        // A full lifecycle of an ordinary activity must leave no rating dialog data; the sleep
        // gives any write off the test thread time to happen.
        Robolectric.buildActivity(MainActivity::class.java).setup().pause().stop().destroy()
        Thread.sleep(300)
        assertNull(SessionV3Manager.currentSession?.ratingDialogData)
    }

    @Test
    fun keyboardTimeAddsUpFromShowToHide() {
        val detector = KeyboardDurationDetector(DefaultKeyboardListenerProvider())
        assertNull(detector.getDuration())
        // Trace: shown at 1000 and hidden at 4000 adds 3000; the hide at 5000 has no show before
        // it and adds nothing; shown at 6000 and hidden at 6500 adds 500, for 3500 in all.
        detector.onKeyboardChanged(1000, true)
        detector.onKeyboardChanged(4000, false)
        detector.onKeyboardChanged(5000, false)
        detector.onKeyboardChanged(6000, true)
        detector.onKeyboardChanged(6500, false)
        assertEquals(3500L, detector.getDuration())
        detector.clear()
        assertNull(detector.getDuration())
    }

    @Test
    fun aCustomRatingCallMarksTheStoreRateMode() {
        RuntimeEnvironment.getApplication().getSharedPreferences("instabug", 0).edit()
            .putBoolean("custom_store_rate_mode_enabled", true)
            .putBoolean("custom_rating_api_enabled", true)
            .putLong("custom_store_rate_mode_duration", 300).commit()
        // The lambda runs each task it is handed at once on the calling thread, so the checks
        // below see the controller's work straight away.
        val controller = RatingDialogController(RatingDialogDetectionConfig, SessionV3Configurations) { it.run() }
        // Without a custom rating call the mode is left as it came.
        assertEquals("{}", controller.appendRateMode(500, "{}"))
        // With a callback set and a save scheduled at 100, a mode appended at 300 gets csr 1 and
        // one at 500 gets csr 2, against the stored duration of 300; null counts as an empty
        // object, and a non-JSON string comes back as is.
        SessionV3Manager.dialogCallback = Any()
        controller.scheduleSessionSave(100)
        assertEquals("""{"csr":1}""", controller.appendRateMode(300, "{}"))
        assertEquals("""{"csr":2}""", controller.appendRateMode(500, null))
        assertEquals("x", controller.appendRateMode(300, "x"))
        // reset clears the scheduled save, so the same call at 300 leaves the mode untouched
        // again.
        controller.reset()
        assertEquals("{}", controller.appendRateMode(300, "{}"))
        // dialogCallback is shared static state, so it is cleared for the tests that follow.
        SessionV3Manager.dialogCallback = null
    }
}
