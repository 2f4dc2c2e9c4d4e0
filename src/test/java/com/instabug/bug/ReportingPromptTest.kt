package com.instabug.bug

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ListView
import com.instabug.bug.invocation.invocationdialog.InstabugDialogActivity
import com.instabug.bug.reportingpromptitems.BugPromptItem
import com.instabug.bug.reportingpromptitems.FeedbackPromptItem
import com.instabug.bug.view.reporting.ReportingContainerActivity
import com.torriria.wallet.R
import com.torriria.wallet.mainPage
import com.torriria.wallet.page.browser.releaseBrowser
import com.instabug.library.networkv2.dashboard
import com.torriria.wallet.waitFor
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The invocation prompt: opened by the browser's bug button, its options built from the
// report categories the SDK's start fetched from the backend, a category chosen starting a tagged report.
@RunWith(RobolectricTestRunner::class)
class ReportingPromptTest {
    companion object {
        private fun categories(method: String, body: JSONObject?) { dashboard(method, "/report_categories", body) }

        // The backend holds these categories before the app starts.
        @BeforeClass @JvmStatic
        fun backendHasCategories() = categories("PUT", JSONObject(
            """{"report_categories":[{"slug":"report-a-problem","subs":[{"name":"UI"},{"name":"Crash"}]}]}"""))

        @AfterClass @JvmStatic
        fun backendDropsCategories() = categories("DELETE", null)
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val preferences get() = app.getSharedPreferences("instabug_bug_reporting", Context.MODE_PRIVATE)

    @After
    fun reset() {
        // Releases the browser the first test opens from the Explore page.
        releaseBrowser()
        // Removes the category cache and the default sub-category that the tests wrote or read.
        preferences.edit().clear().commit()
    }

    /**
     * Unlike the lookup in BugReportTest, this returns the intent unbuilt, so the caller can open
     * it or only read its extras.
     */
    private fun next(activity: Class<*>): Intent {
        while (true) {
            val intent = shadowOf(app).nextStartedActivity ?: throw AssertionError("${activity.simpleName} wasn't started")
            if (intent.component?.className == activity.name) return intent
        }
    }

    private fun open(intent: Intent) = Robolectric.buildActivity(InstabugDialogActivity::class.java, intent).setup().get()

    /**
     * The options are the first child of the content view; first() fails if no option has the
     * title.
     */
    private fun choose(prompt: InstabugDialogActivity, title: String) {
        val list = prompt.findViewById<View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0) as ListView }
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it) == title }
        list.performItemClick(list.adapter.getView(position, null, list), position, position.toLong())
    }

    @Test
    fun theBugButtonOpensThePromptAndACategoryStartsATaggedReport() {
        // The fetch at start is asynchronous; choosing before the cache exists would offer no
        // sub-options.
        waitFor { preferences.contains("ib_remote_report_categories") }
        // The browser's bug button, from the search box of the Explore page
        val main = mainPage(R.id.bottom_navigation_explore)
        main.findViewById<View>(R.id.search_box)!!.performClick()
        main.findViewById<View>(R.id.bug_button)!!.performClick()
        // "Report a bug" opens a second prompt listing the backend's sub-categories instead of the
        // form.
        choose(open(next(InstabugDialogActivity::class.java)), "Report a bug")
        choose(open(next(InstabugDialogActivity::class.java)), "UI")
        val form = next(ReportingContainerActivity::class.java)
        // getIntExtra falls back to 0, so a form started without the extra fails this check.
        assertEquals(162, form.getIntExtra("com.instabug.library.process", 0))
        // The parent category set by the prompt comes first, then the chosen sub-category.
        assertEquals(listOf("Report a problem", "UI"), BugReportingCore.getInstance().currentBug.categories)
    }

    @Test
    fun remoteCategoriesGiveOrderedSubOptionsOfTheirKindAndMalformedOnesResetTheDefault() {
        waitFor { preferences.contains("ib_remote_report_categories") }
        // Replaces the cache with a feedback entry only, so the bug option below finds no entry of
        // its own.
        preferences.edit().putString(
            "ib_remote_report_categories",
            """[{"slug":"suggest-an-improvement","subs":[{"name":"Speed"},{"name":"Looks"}]}]"""
        ).commit()
        val feedback = FeedbackPromptItem().createFeedbackOption(app)
        // Sub-options keep the array's order, counted from 0: Speed is 0 and Looks is 1.
        assertEquals(listOf("Speed" to 0, "Looks" to 1), feedback.subOptions.map { it!!.title to it.order })
        // Every sub-option here carries the identifier 1.
        assertEquals(listOf(1, 1), feedback.subOptions.map { it!!.promptOptionIdentifier })
        // No entry of the bug's key: no sub-options.
        assertTrue(BugPromptItem().createBugOption(app).subOptions.isEmpty())

        // A truncated array plus a saved default sub-category, so parsing the cache fails.
        preferences.edit().putString("ib_remote_report_categories", "[{\"slug\":").putString("ib_default_sub_category", "Speed").commit()
        assertTrue(FeedbackPromptItem().createFeedbackOption(app).subOptions.isEmpty())
        // The failed parse also removes the saved default sub-category.
        assertFalse(preferences.contains("ib_default_sub_category"))
    }
}
