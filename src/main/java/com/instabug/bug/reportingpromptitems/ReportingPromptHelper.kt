/*
 * Builds the tree of prompt options for reporting categories and prepares a new report's
 * attachments. Remote sub-categories are read as a JSON array from the bug settings preferences
 * and filtered by the parent category. They are then turned, recursively, into PluginPromptOption
 * items whose order is their index in the list, and subclasses may override how each option is
 * made. In the companion, createBug sets a new Bug as the current one and records the deep link
 * path. Then notifyBugCreated posts the screenshot capture and starts the view hierarchy
 * inspection, and both of these do nothing without a current bug.
 */
package com.instabug.bug.reportingpromptitems

import android.graphics.Bitmap
import android.net.Uri
import app.background.BackgroundTask
import com.instabug.bug.BugPlugin
import com.instabug.bug.BugReportingCore
import com.instabug.bug.model.Bug
import com.instabug.bug.model.ReportCategory
import com.instabug.bug.screenshot.ScreenshotBackgroundTask
import com.instabug.bug.screenshot.ScreenshotManager
import com.instabug.bug.screenshot.viewhierarchy.ViewHierarchyInspector
import com.instabug.bug.settings.BugSettings
import com.instabug.bug.settings.BugSettingsHolder
import com.instabug.library.core.eventbus.AutoScreenRecordingEventBus
import com.instabug.library.core.plugin.PluginPromptOption
import com.instabug.library.internal.video.ScreenRecordingServiceAction
import com.instabug.library.model.Attachment
import com.instabug.library.screenshot.ScreenshotCaptor
import com.instabug.library.screenshot.instacapture.CaptureArgs
import com.instabug.library.screenshot.instacapture.ScreenshotTaskFactory
import com.instabug.library.settings.SettingsManager
import com.instabug.library.tracking.InstabugInternalTrackingDelegate
import com.instabug.library.util.BitmapUtils
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.memory.MemoryUtils
import com.instabug.library.util.threading.PoolProvider
import org.json.JSONArray
import org.json.JSONException

internal abstract class ReportingPromptHelper {

    /**
     * Recurses through createPromptOptions for the sub-categories and passes the new option as
     * their parent; a category whose subCategories is null or empty ends the recursion with an
     * empty subOptions list.
     */
    open fun createPromptOption(
        category: ReportCategory,
        parentOption: PluginPromptOption?,
        type: String?,
        priority: Int
    ): PluginPromptOption {
        val option = PluginPromptOption()
        // priority is the category's index among its siblings, so the first category gets order 0.
        option.order = priority
        option.title = category.label
        option.icon = category.icon
        option.enabled = true
        option.subOptions = createPromptOptions(category.subCategories, option, type)
        return option
    }

    /**
     * Only "bug", "feedback" and "ask a question" are mapped to a remote key; any other value,
     * null included, leaves categories null.
     */
    fun getRemoteSubReportCategories(parentCategoryValue: String?): ArrayList<PluginPromptOption?> {
        val mSharedPreferences = BugSettingsHolder.getInstance()?.sharedPreferences
        val categoriesJson = mSharedPreferences?.getString("ib_remote_report_categories", null)
        var categories: List<ReportCategory?>? = null
        if (categoriesJson != null) {
            try {
                val categoryJson = JSONArray(categoriesJson)
                when (parentCategoryValue) {
                    "bug" -> categories =
                        ReportCategory.filterByKey(categoryJson, "report-a-problem")
                    "feedback" -> categories =
                        ReportCategory.filterByKey(categoryJson, "suggest-an-improvement")
                    "ask a question" -> categories =
                        ReportCategory.filterByKey(categoryJson, "ask-a-question")
                }
                // An empty filter result is treated the same as finding nothing, so it also
                // triggers the sub-category reset below.
                if (categories != null && categories.size <= 0) {
                    categories = null
                }
            } catch (e: JSONException) {
                // Malformed JSON is logged and treated as no categories, which leads to the reset
                // and an empty result.
                InstabugSDKLogger.c(
                    "IBG-BR",
                    "error while getRemoteSubReportCategories",
                    e
                )
            }
        }
        // No remote sub categories found
        if (categories == null) {
            // Runs alike for missing JSON, an unhandled type, an empty result and a parse error.
            BugSettings.getInstance().resetSubCategoryDefault()
        }
        // Top-level options get a null parent; when categories is null the result is an empty
        // list.
        return createPromptOptions(categories, null, parentCategoryValue)
    }

    private fun createPromptOptions(
        reportingCategories: List<ReportCategory?>?,
        parentOption: PluginPromptOption?,
        type: String?
    ): java.util.ArrayList<PluginPromptOption?> {
        val options = java.util.ArrayList<PluginPromptOption?>()
        // A null list gives zero iterations and an empty result.
        for (i in 0 until if (reportingCategories != null) reportingCategories.size else 0) {
            // The index becomes the priority, so three categories get orders 0, 1 and 2.
            options.add(createPromptOption(reportingCategories!![i]!!, parentOption, type, i))
        }
        return options
    }

    companion object {

        /** Starts a new report, from the deep link it came with, if any. */
        @JvmStatic
        fun createBug(uri: Uri?) {
            // Any earlier current bug is replaced before the URI is handled, so a recorded path
            // belongs to this new report.
            BugReportingCore.getInstance().currentBug = Bug()
            handleUriPath(uri)
        }

        /** The new report is there: its screenshot and view hierarchy are captured while the screen is still up. */
        @JvmStatic
        fun notifyBugCreated() {
            // The screenshot task is posted before the view inspection starts; both take the
            // activity from the same lookup and stop early when it is null.
            captureScreenshot()
            startViewInspection()
        }

        /** The app's screen in front becomes the report's screenshot, taken off the main thread (BackgroundTask 0). */
        private fun captureScreenshot() {
            // Either null ends the capture with no log and no attachment.
            val bug = BugReportingCore.getInstance().currentBug ?: return
            val activity = InstabugInternalTrackingDelegate.h.c() ?: return
            val callback = object : ScreenshotCaptor.CapturingCallback {
                override fun onCapturingSuccess(bitmap: Bitmap) {
                    // When the directory lookup returns null, directory stays null and is passed
                    // on unchanged.
                    val directory = com.instabug.bug.utils.b.a(activity.applicationContext, bug.id)?.let { java.io.File(it) }
                    bug.addAttachment(BitmapUtils.j(bitmap, directory, "screenshot"), Attachment.Type.MAIN_SCREENSHOT, false)
                }

                override fun onCapturingFailure(throwable: Throwable) {
                    // A failed capture is only logged, and the report goes on without a main
                    // screenshot.
                    InstabugSDKLogger.c("IBG-BR", "Couldn't capture the report's screenshot", throwable)
                }
            }
            // An automatic recording running stops, and its video goes with the report.
            if (SettingsManager.getInstance().isAutoScreenRecordingEnabled) {
                AutoScreenRecordingEventBus.getInstance().post(ScreenRecordingServiceAction.CustomeActions.STOP_TRIM_KEEP)
            }
            // Mode 0: the media projection when the app allows it, else the window's pixels.
            PoolProvider.postTask(BackgroundTask(ScreenshotTaskFactory.create(CaptureArgs(0, activity, callback)), 0))
        }

        /**
         * Used mainly to handle incoming uri/deeplink path
         *
         * @param uri incoming uri, or null
         */
        fun handleUriPath(uri: Uri?) {
            // BugReportingCore is initialized with the plugin's application context only when both
            // the plugin and its context exist, but the path below may be set either way.
            val bugPlugin = com.instabug.library.core.plugin.PluginRegistry.getPlugin(
                BugPlugin::class.java
            )
            if (bugPlugin != null && bugPlugin.appContext != null) {
                BugReportingCore.getInstance().initialize(bugPlugin.appContext)
            }
            // The path is recorded only when a URI is given, URI settings are enabled and a
            // current bug exists; with URI settings disabled, a deep link leaves the path unset.
            if (uri != null && BugSettings.getInstance().uriSettings.isEnabled && BugReportingCore.getInstance().currentBug != null) {
                BugReportingCore.getInstance().currentBug.path = uri.path
            }
        }

        fun startViewInspection() {
            val activity =
                InstabugInternalTrackingDelegate.h.c() ?: return
            // The inspection is skipped when there is no current bug, the bug has view hierarchy
            // turned off, or memory is low; in that case an earlier inspection keeps running.
            if (BugReportingCore.getInstance().currentBug != null &&
                BugReportingCore.getInstance().currentBug.isViewHierarchyEnabled &&
                !MemoryUtils.isLowMemory(activity)
            ) {
                // Calls to this method lock on the inspector class, so they replace the shared
                // manager one at a time.
                synchronized(ViewHierarchyInspector::class.java) {
                    val previousManager = ViewHierarchyInspector.screenshotManager
                    if (previousManager != null) {
                        val appContext = activity.applicationContext
                        // Cancel an inspection that is still running
                        if (previousManager.isInspecting) {
                            InstabugSDKLogger.a("IBG-BR", "CancelViewInspection called")
                            // The running manager is flagged as cancelled and a
                            // ScreenshotBackgroundTask is posted to the IO pool; a manager that
                            // has already finished is simply replaced.
                            previousManager.isCancelled = true
                            PoolProvider.postIOTask(ScreenshotBackgroundTask(appContext, 0))
                        }
                    }
                    // A new manager is installed for every inspection rather than reusing the
                    // previous one.
                    ViewHierarchyInspector.screenshotManager =
                        ScreenshotManager()
                    ViewHierarchyInspector.screenshotManager.startInspection(
                        activity
                    )
                }
            }
        }
    }
}
