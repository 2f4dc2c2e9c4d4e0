package com.instabug.bug

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import android.view.ViewGroup
import androidx.core.view.children
import com.instabug.bug.invocation.invocationdialog.InstabugDialogActivity
import com.instabug.bug.view.reporting.ReportingContainerActivity
import com.instabug.library.Instabug
import com.instabug.library.ReproConfigurations
import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventPublisher
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.internal.video.InternalAutoScreenRecorderHelper
import com.instabug.library.model.Attachment
import com.instabug.library.networkv2.BackendStandIn
import com.instabug.library.settings.SettingsManager
import com.instabug.library.visualusersteps.ReproProxySingleton
import com.instabug.library.visualusersteps.n
import com.torriria.wallet.R
import com.torriria.wallet.page.browser.presenter.BrowserPresenterClickListener
import com.torriria.wallet.page.dialog.accounts.AccountSwitchDialog
import com.torriria.wallet.page.main.MainActivity
import com.torriria.wallet.shownDialog
import com.torriria.wallet.waitFor
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File

// A bug report from the browser's bug button over the wallet's main screen: what it keeps of that
// screen (view tree, screenshot), the repro steps it carries, its screen recordings and
// extra screenshots.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BugReportTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance for each test, so each test gets its own main screen, already
     * created, started and resumed before report() opens the prompt over it.
     */
    private val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @After
    fun reset() {
        // Restores key 1 to 2 and turns auto recording off after the tests that change them.
        Instabug.setReproConfigurations(ReproConfigurations(mapOf(1 to 2)))
        BugReporting.setAutoScreenRecordingEnabled(false)
    }

    /**
     * Intents for other activities are consumed and skipped; when the queue runs empty the lookup
     * fails with an AssertionError naming the class. The match is built with its own intent so its
     * extras reach the activity.
     */
    private fun next(activity: Class<out Activity>): Activity {
        while (true) {
            val intent = shadowOf(app).nextStartedActivity ?: throw AssertionError("${activity.simpleName} wasn't started")
            if (intent.component?.className == activity.name) return Robolectric.buildActivity(activity, intent).setup().get()
        }
    }

    // The bug button, then "Report a bug" in the prompt: the report form.
    private fun report(): ReportingContainerActivity {
        // A bare View is passed as the tapped view; only the listener's handling of the click
        // matters.
        BrowserPresenterClickListener(3).onClick(View(app))
        // The prompt's option list is the first child of the activity's content view.
        val list = (next(InstabugDialogActivity::class.java).findViewById<View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0) as ListView
        // first() throws if no option has that title, so a missing "Report a bug" fails here.
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it) == "Report a bug" }
        // The row view comes from the adapter, and the position also serves as the item id.
        list.performItemClick(list.adapter.getView(position, null, list), position, position.toLong())
        return next(ReportingContainerActivity::class.java) as ReportingContainerActivity
    }

    // Once the report's screenshot is taken, the form sends it.
    private fun send(form: ReportingContainerActivity, message: String): JSONObject {
        // The main screenshot is attached asynchronously after the form opens; a report sent
        // before that would go without it.
        waitFor { BugReportingCore.getInstance().currentBug.attachments.attachments.any { it.type == Attachment.Type.MAIN_SCREENSHOT } }
        form.findViewById<EditText>(R.id.instabug_report_message)!!.setText(message)
        form.findViewById<Button>(R.id.instabug_report_send)!!.performClick()
        waitFor { BackendStandIn.get().items("/bugs").any { it.optString("message") == message } }
        // single() fails if two reports carry the message, which the nanoTime suffix in each
        // message rules out.
        return BackendStandIn.get().items("/bugs").single { it.optString("message") == message }
    }

    /**
     * Keeps the entries of the report's "attachments" array whose "type" matches, for example
     * "EXTRA_VIDEO".
     */
    private fun JSONObject.attachments(type: String) = getJSONArray("attachments").let { all ->
        (0 until all.length()).map { all.getJSONObject(it) }.filter { it.getString("type") == type }
    }

    @Test
    fun aReportKeepsTheViewTreeAndTheScreenshotOfTheScreenItWasStartedFrom() {
        val form = report()
        val bug = BugReportingCore.getInstance().currentBug
        // The view hierarchy is captured asynchronously; it must be on the bug before the send for
        // the report to carry it.
        waitFor { bug.viewHierarchyState != null }
        val sent = send(form, "Balance is wrong ${System.nanoTime()}")

        // The hierarchy travels as a JSON string inside the report, so it is parsed again; its
        // root must be the window's decor view.
        val tree = JSONObject(sent.getString("view_hierarchy"))
        assertEquals(main.window.decorView.javaClass.name, tree.getString("type"))
        // Depth-first, each node before its children; every node needs a "nodes" array, even an
        // empty one, or getJSONArray throws.
        fun flatten(node: JSONObject): List<JSONObject> = listOf(node) +
            node.getJSONArray("nodes").let { nodes -> (0 until nodes.length()).flatMap { flatten(nodes.getJSONObject(it)) } }
        // optInt gives 0 for nodes without an id, so only the pager's node matches, and single()
        // requires exactly one.
        val pager = flatten(tree).single { it.optInt("id") == R.id.view_pager }
        assertEquals(main.findViewById<View>(R.id.view_pager)!!.width, pager.getJSONObject("frame").getInt("w"))
        // The node's "image" is a path to a file that must not be empty.
        assertTrue(File(pager.getString("image")).length() > 0)
        val png = File(sent.attachments("MAIN_SCREENSHOT").single().getString("file")).readBytes()
        val screenshot = BitmapFactory.decodeByteArray(png, 0, png.size)
        // A screenshot as wide as the decor view shows the whole window, not a single view.
        assertEquals(main.window.decorView.width, screenshot.width)
    }

    // A finger on [view] of the main screen, lifted [dx] to the right of where it went down (a tap when 0).
    private fun touch(view: View, dx: Float = 0f) {
        // Window coordinates match the decor view the events go to; for example, a view at (0,
        // 1800) sized 200 by 100 is touched at (100, 1850).
        val at = IntArray(2).also(view::getLocationInWindow)
        val time = SystemClock.uptimeMillis()
        val (x, y) = at[0] + view.width / 2f to at[1] + view.height / 2f
        main.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        // The finger lifts 50 ms later at x + dx; the pager's -200 below lifts it left of where it
        // went down, which the steps record as a swipe left.
        main.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x + dx, y, 0))
        // Runs the click and gesture handling that the touches queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aSentReportCarriesTheReproStepsTheAppAndTheBackendAllow() {
        // The user's steps on the main screen, whose screenshot is taken again once a tap changed it.
        val screen = ReproProxySingleton.getInstance().steps.c_3.parents.last()
        // Waits until screen.d is set, since the next line dereferences it with !!, and until
        // n.saving reads false.
        waitFor { screen.d != null && !n.saving.get() }
        val screenshot = File(CoreServiceLocator.watchableSpansCacheDirectory.currentSessionDirectory, screen.d!!.uri)
        // These are the file's bytes before the tap; different content afterwards shows the
        // screenshot was taken again.
        val before = screenshot.readBytes()
        touch(main.findViewById(R.id.bottom_navigation_profile)!!)
        waitFor { !screenshot.readBytes().contentEquals(before) }
        touch(main.findViewById(R.id.view_pager)!!, -200f)
        // With value 1 under key 1, steps are sent but no visual steps attachment is.
        Instabug.setReproConfigurations(ReproConfigurations(mapOf(1 to 1)))
        val stepsOnly = send(report(), "Steps ${System.nanoTime()}")
        // user_steps is an array of strings, one per step.
        val steps = stepsOnly.getJSONArray("user_steps").let { all -> (0 until all.length()).map(all::getString) }
        assertTrue(steps.contains("tap bottom_navigation_profile in ${MainActivity::class.java.name}"))
        assertTrue(steps.any { it.startsWith("swipe left") && it.endsWith("in ${MainActivity::class.java.name}") })
        assertTrue(stepsOnly.attachments("VISUAL_USER_STEPS").isEmpty())

        Instabug.setReproConfigurations(ReproConfigurations(mapOf(1 to 2)))
        // With value 2 the report carries exactly one visual steps attachment.
        assertEquals(1, send(report(), "Screenshots ${System.nanoTime()}").attachments("VISUAL_USER_STEPS").size)

        // The backend's plan leaves repro screenshots out; with mode 0 not even the steps go.
        IBGCoreEventPublisher.post(IBGSdkCoreEvent.FeaturesFetched("""{"bug_reporting":{"repro_screenshots":false}}"""))
        // The features response is applied asynchronously; a report sent before the flag drops
        // would still include the screenshots.
        waitFor { !com.instabug.bug.configurations.BugConfigurationsProvider.isReproScreenshotsAvailable }
        // Value 2 is still set here, so the empty result comes from the backend's flag.
        assertTrue(send(report(), "Plan ${System.nanoTime()}").attachments("VISUAL_USER_STEPS").isEmpty())
        Instabug.setReproConfigurations(ReproConfigurations(mapOf(1 to 0)))
        // With value 0 the report has no user_steps key at all, not an empty array.
        assertFalse(send(report(), "Off ${System.nanoTime()}").has("user_steps"))
    }

    @Test
    fun aScreenRecordingFromTheFormIsTheReportsVideo() {
        val form = report()
        // Starting a recording asks the platform for screen capture consent through an activity
        // started for a result.
        form.findViewById<Button>(R.id.instabug_report_record)!!.performClick()
        // The platform asks the user; the user consents.
        val consent = shadowOf(form).nextStartedActivityForResult
        // Answers that request with RESULT_OK; the form then finishes so the recording runs over
        // the app's screen.
        shadowOf(form).receiveResult(consent.intent, Activity.RESULT_OK, Intent())
        assertTrue(form.isFinishing)
        // The floating button is added to the main screen asynchronously once recording starts.
        waitFor { main.findViewById<View>(R.id.instabug_floating_button) != null }

        // Tapping the button stops the recording and starts the form again, as the next lines
        // check.
        main.findViewById<View>(R.id.instabug_floating_button)!!.performClick()
        val again = next(ReportingContainerActivity::class.java) as ReportingContainerActivity
        assertFalse(com.instabug.bug.internal.video.ScreenRecorder.getInstance().isRecording)
        // The recording is sent as the report's single EXTRA_VIDEO attachment, and its file must
        // not be empty.
        val video = send(again, "Watch ${System.nanoTime()}").attachments("EXTRA_VIDEO").single()
        assertTrue(File(video.getString("file")).length() > 0)
    }

    // An extra screenshot: the form steps aside, the capture button follows a bottom sheet shown over the
    // app's screen, and its tap brings the form back with that image, whose row shows it.
    @Test
    fun anExtraScreenshotOfABottomSheetIsTheReportsImage() {
        val form = report()
        // Like the record button, the capture button finishes the form to free the app's screen.
        form.findViewById<Button>(R.id.instabug_report_screenshot)!!.performClick()
        assertTrue(form.isFinishing)
        main.binding.bottomNavigation.selectedItemId = R.id.bottom_navigation_profile
        // Opens the account switch sheet on the profile tab.
        main.findViewById<View>(R.id.switch_account_row)!!.performClick()
        val sheet = main.shownDialog<AccountSwitchDialog>().dialog!!.window!!.decorView
        waitFor { sheet.findViewById<View>(R.id.instabug_extra_screenshot_button) != null }
        // The button sits only on the sheet's window, not also on the main screen beneath it.
        assertNull(main.findViewById<View>(R.id.instabug_extra_screenshot_button))

        sheet.findViewById<View>(R.id.instabug_extra_screenshot_button)!!.performClick()
        val bug = BugReportingCore.getInstance().currentBug
        waitFor { bug.attachments.attachments.any { it.type == Attachment.Type.EXTRA_IMAGE } }
        val image = bug.attachments.attachments.single { it.type == Attachment.Type.EXTRA_IMAGE }
        val png = File(image.localPath).readBytes()
        // The image has the sheet's height, so it captured the sheet's window and not the main
        // screen.
        assertEquals(sheet.height, BitmapFactory.decodeByteArray(png, 0, png.size).height)
        val again = next(ReportingContainerActivity::class.java) as ReportingContainerActivity
        // Exactly one row's text must equal the image's name; clicking that row opens a dialog
        // titled with the name.
        again.findViewById<ViewGroup>(R.id.instabug_report_attachments)!!.children.single { (it as TextView).text == image.name }.performClick()
        assertEquals(image.name, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        assertEquals(1, send(again, "Sheet ${System.nanoTime()}").attachments("EXTRA_IMAGE").size)
    }

    @Test
    fun theAutomaticRecordingGoesWithAReportAndEndsWithTheSession() {
        // Enabling the setting starts the recording at once.
        BugReporting.setAutoScreenRecordingEnabled(true)
        assertTrue(InternalAutoScreenRecorderHelper.a().isRecording)
        val form = report()
        // Opening the form ends the automatic recording, which the report then carries as its one
        // EXTRA_VIDEO.
        assertFalse(InternalAutoScreenRecorderHelper.a().isRecording)
        assertEquals(1, send(form, "Auto ${System.nanoTime()}").attachments("EXTRA_VIDEO").size)

        // Recording again, the session's end stops it and turns the setting off.
        BugReporting.setAutoScreenRecordingEnabled(true)
        app.onTrimMemory(android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN)
        // The session's end is handled asynchronously, so the test polls for the setting to turn
        // off.
        waitFor { !SettingsManager.getInstance().isAutoScreenRecordingEnabled }
        assertFalse(InternalAutoScreenRecorderHelper.a().isRecording)
    }
}
