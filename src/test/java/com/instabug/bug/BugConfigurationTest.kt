package com.instabug.bug

import android.content.Context
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import com.instabug.bug.configurations.BugConfigurationsProvider
import com.instabug.bug.configurations.ReproModesUpdater
import com.instabug.bug.model.Bug
import com.instabug.bug.view.reporting.ReportingContainerActivity
import com.instabug.library.networkv2.BackendStandIn
import com.torriria.wallet.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

// The report form with the bug configuration behind it: a report sent with the user's
// consent, kept back without it (the form tells the user); the repro modes.
@RunWith(RobolectricTestRunner::class)
class BugConfigurationTest {
    /**
     * A getter, so each access asks the current application for the file; the consent test writes
     * into it and the reset empties it.
     */
    private val preferences get() =
        RuntimeEnvironment.getApplication().getSharedPreferences("instabug_bug_reporting", Context.MODE_PRIVATE)

    @After
    fun reset() {
        // commit() writes synchronously, so the consent flag is gone before the next test builds
        // its form.
        preferences.edit().clear().commit()
        // Sets key 1 back to 2, under which the repro test expects screenshots to be available,
        // after that test leaves it at 0.
        ReproModesUpdater.applyModes(mapOf(1 to 2))
    }

    private fun send(message: String): ReportingContainerActivity {
        // The form works on the core's current bug, so a bug with a category is placed there
        // before the activity is built.
        BugReportingCore.getInstance().currentBug = Bug().apply { addCategory("Report a problem") }
        val form = Robolectric.buildActivity(ReportingContainerActivity::class.java).setup().get()
        form.findViewById<EditText>(R.id.instabug_report_message)!!.setText(message)
        form.findViewById<Button>(R.id.instabug_report_send)!!.performClick()
        return form
    }

    private fun sent(message: String) = BackendStandIn.get().items("/bugs").any { it.optString("message") == message }

    @Test
    fun aReportIsSentWithTheUsersConsent() {
        val message = "Balance shows twice ${System.nanoTime()}"
        val form = send(message)
        waitFor { sent(message) }
        assertTrue(form.isFinishing)
    }

    @Test
    fun withoutConsentTheReportStaysOnTheForm() {
        preferences.edit().putBoolean("user_consent", false).commit()
        val message = "Kept back ${System.nanoTime()}"
        val form = send(message)
        // An absence can't be polled for, so the test gives a send half a second to happen before
        // checking that it didn't.
        Thread.sleep(500)
        assertFalse(sent(message))
        assertFalse(form.isFinishing)
        // The bug isn't cleared, so the user's report is still there for a later send.
        assertNotNull(BugReportingCore.getInstance().currentBug)
        // the form says why
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(form.getString(R.string.ib_bug_report_consent_needed), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun reproModesTurnStepsAndScreenshotsOnAndOff() {
        ReproModesUpdater.applyModes(mapOf(1 to 2))
        // Under key 1, value 2 turns screenshots on; then 1 to 1 leaves steps on and screenshots
        // off, and 1 to 0 turns steps off.
        assertTrue(BugConfigurationsProvider.isReproScreenshotsAvailable2)
        ReproModesUpdater.applyModes(mapOf(1 to 1))
        assertTrue(BugConfigurationsProvider.isReproStepsAvailable)
        assertFalse(BugConfigurationsProvider.isReproScreenshotsAvailable2)
        // A map without key 1 keeps both flags as they are.
        ReproModesUpdater.applyModes(mapOf(2 to 0))
        assertTrue(BugConfigurationsProvider.isReproStepsAvailable)
        assertFalse(BugConfigurationsProvider.isReproScreenshotsAvailable2)
        ReproModesUpdater.applyModes(mapOf(1 to 0))
        assertFalse(BugConfigurationsProvider.isReproStepsAvailable)
    }

    // The public API: the options apply once the SDK runs; the usage-limit answer comes on the main thread.
    @Test
    fun thePublicApiAppliesTheOptionsAndAnswersTheUsageLimit() {
        BugReporting.setOptions(2, 4)
        assertTrue(intArrayOf(2, 4).contentEquals(BugReporting.options))
        var exceeded: Boolean? = null
        // exceeded starts as null, so if the callback never runs the check compares false with
        // null and fails; the idle call below delivers the answer posted to the main thread.
        BugReporting.getUsageExceeded { exceeded = it }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, exceeded)
    }
}
