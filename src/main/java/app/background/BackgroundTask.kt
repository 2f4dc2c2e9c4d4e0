/*
 * Runs one of many unrelated background jobs chosen by kind, each of which casts payload to the
 * type that job needs and then works on it. The kind constants are private, so callers pass the
 * raw numbers and must pair each with a matching payload; a mismatch throws ClassCastException
 * when run executes, not at construction. Any number without its own branch, negative ones
 * included, is treated as a ScheduledExecutorService to shut down. Only the session-event,
 * repro-trim, survey-insert and reported_at steps catch their own failures; the other branches let
 * exceptions leave run.
 */
package app.background

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.StateListDrawable
import com.instabug.commons.di.CommonsLocator
import com.instabug.library.diagnostics.IBGDiagnostics
import com.instabug.library.featuresflags.EnhancementRequestBodyParams
import com.instabug.library.featuresflags.di.FeaturesFlagServiceLocator
import com.instabug.library.internal.device.InstabugDeviceProperties
import com.instabug.library.internal.storage.cache.db.DatabaseManager
import com.instabug.library.internal.storage.cache.db.InstabugDBInsertionListener
import com.instabug.library.internal.storage.cache.user.UserCacheManager
import com.instabug.library.model.State
import com.instabug.library.model.v3Session.SessionEvent
import com.instabug.library.networkv2.NetworkManager
import com.instabug.library.networkv2.request.Request
import com.instabug.library.networkv2.request.RequestParameter
import com.instabug.library.screenshot.instacapture.ScreenshotTaskFactory
import com.instabug.library.sessionV3.configurations.SessionV3Configurations
import com.instabug.library.sessionV3.ratingDialogDetection.g_2
import com.instabug.library.sessionV3.di.SessionsServiceLocator
import com.instabug.library.sessionV3.manager.SessionV3Manager
import com.instabug.library.sessionV3.sync.SessionBatchingFilter
import com.instabug.library.sessionV3.sync.f_2
import com.instabug.library.sessionreplay.c0_2
import com.instabug.library.sessionreplay.monitoring.a0_2
import com.instabug.library.settings.SettingsManager
import com.instabug.library.util.DeviceStateProvider
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.extenstions.reportFailure
import com.instabug.library.util.extenstions.e_2
import com.instabug.library.visualusersteps.ReproScreenshotsCacheDirectory
import com.instabug.library.visualusersteps.n
import com.instabug.survey.d_2
import com.instabug.survey.models.Survey
import com.instabug.survey.ui.SurveyActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.InputConfirmPopupView
import com.lxj.xpopup.util.XPopupUtils
import org.json.JSONObject
import java.util.concurrent.ScheduledExecutorService

class BackgroundTask(private val payload: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            KIND_SCREENSHOT -> {
                val request = payload as ScreenshotTaskFactory
                request.start()
            }
            KIND_SESSION_EVENT -> {
                val sessionEvent = payload as SessionEvent
                val errorMessage = "Something went wrong while handling $sessionEvent"
                // The log line and SessionV3Manager.handle both run inside runCatching; a throw
                // from either is not rethrown but passed, together with errorMessage, to
                // com.caverock.androidsvg.a_2.B.
                runCatching {
                    InstabugSDKLogger.a("IBG-Core", "session $sessionEvent event happen at ${sessionEvent.timestampMicros}")
                    SessionV3Manager.handle(sessionEvent)
                }.exceptionOrNull()?.let {
                    com.caverock.androidsvg.a_2.B(errorMessage, it, 0, it, "IBG-Core", it)
                }
            }
            KIND_RATING_RESET -> {
                val ratingDetector = payload as g_2
                ratingDetector.e = null
            }
            KIND_SESSION_SYNC -> {
                val batchingFilter = payload as SessionBatchingFilter
                // Filtering and starting the sync happen only while sessions are on; otherwise the
                // filter is dropped.
                if (SessionV3Configurations.isSessionsV3Enabled()) {
                    SessionsServiceLocator.syncManager.setBatchingFilter(batchingFilter)
                    f_2.e()
                }
            }
            KIND_SYNC_MONITORING -> {
                c0_2.d(payload as c0_2)
            }
            KIND_END_MONITORING -> {
                val monitoringStore = payload as a0_2
                e_2.b("[Monitoring] Data store's running span is being ended.", "IBG-SR")
                // spanProvider.c is cleared before spanProvider is invoked, and the invocation's
                // result then replaces monitoringStore.d.
                val spanProvider = monitoringStore.c
                spanProvider.c = null
                monitoringStore.d = spanProvider.invoke()
            }
            KIND_LOGOUT_USER_CACHE -> {
                val listener = payload as InstabugDBInsertionListener?
                if (com.instabug.library.user.e_2.b != null) {
                    val lastUserId = com.instabug.library.user.e_2.b
                    SettingsManager.getInstance()
                    // The result of getInstance() is discarded; only the call itself runs before
                    // m() is read.
                    UserCacheManager.a(SettingsManager.m(), lastUserId)
                    listener?.c(com.instabug.library.user.e_2.b)
                }
            }
            KIND_REPRO_PARENT_SCREENSHOTS -> {
                val cacheDirectory = payload as ReproScreenshotsCacheDirectory
                // With 5 or more entries the list is cut down to 4: size 5 gives toDelete 1, while
                // size 7 gives 3, which fails the delta check and is reported, but trimming still
                // goes on because that check has its own runCatching.
                val directories = cacheDirectory.f(false)
                val trimResult = runCatching {
                    if (directories.size >= 5) {
                        val toDelete = directories.size - 5 + 1
                        val deltaCheck = runCatching {
                            check(toDelete <= 1) { "Max delta exceeded." }
                        }
                        deltaCheck.reportFailure("Repro screenshots dirs exceeded max allowed delta.")

                        // Entries are ordered by the b() comparator and removed from the end, so
                        // those sorted last are deleted; the outer runCatching reports any failure
                        // from sorting or deletion.
                        val sorted = directories.sortedWith(ReproScreenshotsCacheDirectory.b()).toMutableList()
                        repeat(toDelete) { sorted.removeLastOrNull()?.deleteRecursively() }
                    }
                }
                trimResult.reportFailure("Couldn't trim repro screenshots old dirs.")
            }
            KIND_REPRO_CLEANUP_ORPHANED -> {
                (payload as n).z()
            }
            KIND_SURVEY_INSERT -> {
                val survey = payload as Survey
                // Locking on the class object of survey.cache.b makes inserts through this branch
                // run one at a time; an Exception from h is reported and dropped, but openDatabase
                // sits outside the try, so its failures escape.
                synchronized(com.instabug.survey.cache.b::class.java) {
                    val instabugDatabase = DatabaseManager.a().openDatabase()
                    try {
                        com.instabug.survey.cache.b.h(instabugDatabase, survey)
                    } catch (e: Exception) {
                        IBGDiagnostics.reportNonFatalAndLog("survey insertion failed due to " + e.message, "IBG-Surveys", e)
                    }
                }
            }
            KIND_SURVEY_INFO -> {
                val surveyManager = payload as d_2
                (surveyManager.a.get() as Context?)?.let { context ->
                    surveyManager.c_3 = com.instabug.survey.utils.g_2(
                        surveyManager,
                        InstabugDeviceProperties.b(context).versionName,
                        DeviceStateProvider.c(context)
                    )
                    d_2.i()
                }
            }
            KIND_THANKS_DISMISS -> {
                val surveyHost = payload as SurveyActivity
                // The lookup uses the "THANKS_FRAGMENT" tag; when no fragment has that tag,
                // nothing is dismissed.
                val fragment = surveyHost.supportFragmentManager.findFragmentByTag("THANKS_FRAGMENT")
                if (fragment != null) {
                    surveyHost.b0(fragment)
                }
            }
            KIND_TERMINATION_SYNC -> {
                val syncJob = payload as com.instabug.terminations.sync.c
                InstabugSDKLogger.a("IBG-CR", "Starting terminations sync job")
                // This return exits run itself, not only the branch, so with no context the job
                // stops after the start log and nothing is synced.
                val appContext = com.instabug.terminations.di.a_2.a() ?: return
                val allTerminations = com.instabug.terminations.di.a_2.c().c(appContext)
                // Each item is cast to terminations.model.a_2, and items with d of 0 or less are
                // skipped; d = 1 builds and sends a request unless syncJob.e().a(termination) is
                // true, and any other positive d goes to syncJob.g.
                allTerminations
                    .map { it as com.instabug.terminations.model.a_2 }
                    .filter { it.d > 0 }
                    .forEach { termination ->
                        termination.f = State.i(appContext, termination.g)
                        if (termination.d != 1) {
                            syncJob.g(termination)
                        } else {
                            if (!syncJob.e().a(termination)) {
                                val requestBuilder = Request.Builder()
                                requestBuilder.endpoint = SYNC_ENDPOINT
                                requestBuilder.method = "POST"
                                requestBuilder.a(termination.f)
                                // The id is added as both a header and a parameter, and only when
                                // termination.a.a is non-null.
                                termination.a.a?.let { id ->
                                    requestBuilder.addHeader(RequestParameter("id", id))
                                        .addParameter(RequestParameter("id", id))
                                }
                                var isCallingSDKIncluded = CommonsLocator.getConfigurationsProvider().G()
                                val featuresProvider = FeaturesFlagServiceLocator.getFeatureFlagsConfigsProvider()
                                // toMutableMap gives a new map, so removing current_activity
                                // leaves the built map untouched; null values are then skipped, as
                                // only non-null ones become parameters.
                                val enhancementRequestBodyParams = EnhancementRequestBodyParams.buildRequestParams(
                                    termination.f,
                                    featuresProvider.getMode(),
                                    isCallingSDKIncluded
                                ).toMutableMap().apply {
                                    remove("current_activity")
                                }
                                enhancementRequestBodyParams.forEach { (key, value) ->
                                    if (value != null) {
                                        requestBuilder.addParameter(RequestParameter(key, value))
                                    }
                                }
                                val submittedAt = termination.b
                                val state = termination.f
                                // reported_at is added only when state is missing, T is set, or its
                                // reportedAt is 0. A failure is recorded as non-fatal and the request still
                                // goes out.
                                if (state == null || state.T || state.reportedAt == 0L) {
                                    runCatching { requestBuilder.addParameter(RequestParameter("reported_at", submittedAt)) }
                                        .getOrElse { com.instabug.library.diagnostics.nonfatals.NonFatalDiagnostics.reportNonFatal(0, "Failed to update reported_at in termination reporting request.", it) }
                                }
                                val title = JSONObject().apply {
                                    put("error", JSONObject().apply {
                                        put("name", TERMINATION_EXCEPTION_NAME)
                                        // The value is divided by 1000 and filled into %d, which
                                        // String.format accepts only for integral types; with 4 it
                                        // reads "within 4 seconds".
                                        val seconds = com.instabug.terminations.di.a_2.d().a().div(1000)
                                        put("exception", TERMINATION_ISSUE_TITLE + String.format(TERMINATION_ISSUE_MESSAGE, seconds))
                                        put("message", String.format(TERMINATION_ISSUE_MESSAGE, seconds))
                                        put("stackTrace", "")
                                    })
                                }.toString()
                                requestBuilder.addParameter(RequestParameter("title", title))
                                    .addParameter(RequestParameter("attachments_count", termination.c.a.size))
                                val request = requestBuilder.build()
                                val callback = com.instabug.terminations.sync.c.d(termination, syncJob)
                                InstabugSDKLogger.a("IBG-CR", "Reporting termination $submittedAt")
                                (syncJob.a.value as NetworkManager).doRequestOnSameThread(1, request, callback)
                            }
                        }
                    }
            }
            KIND_CONFIRM_POPUP_FOCUS -> {
                val pop = payload as InputConfirmPopupView
                // measuredWidth is 0 until the view has been measured, and then no background is
                // set, so this branch has an effect only after layout.
                if (pop.x.measuredWidth > 0) {
                    val bg = XPopupUtils.b(
                        pop.context, pop.x.measuredWidth,
                        Color.parseColor("#888888")
                    )
                    val focusBg = XPopupUtils.b(
                        pop.context, pop.x.measuredWidth,
                        XPopup.a
                    )
                    val stateListDrawable = StateListDrawable()
                    // StateListDrawable uses the first state set that matches, so the focused
                    // entry must come before the empty catch-all, which would otherwise match
                    // every time.
                    stateListDrawable.addState(intArrayOf(android.R.attr.state_focused), focusBg)
                    stateListDrawable.addState(intArrayOf(), bg)
                    pop.x.setBackgroundDrawable(stateListDrawable)
                }
            }
            else -> {
                // shutdown() lets tasks already queued finish but rejects new ones; it does not
                // wait for them.
                val executor = payload as ScheduledExecutorService
                executor.shutdown()
            }
        }
    }

    /**
     * Kinds 0 to 13 select the branches above; any other int reaches the executor shutdown branch.
     */
    companion object {
        private const val KIND_SCREENSHOT = 0
        private const val KIND_SESSION_EVENT = 1
        private const val KIND_RATING_RESET = 2
        private const val KIND_SESSION_SYNC = 3
        private const val KIND_SYNC_MONITORING = 4
        private const val KIND_END_MONITORING = 5
        private const val KIND_LOGOUT_USER_CACHE = 6
        private const val KIND_REPRO_PARENT_SCREENSHOTS = 7
        private const val KIND_REPRO_CLEANUP_ORPHANED = 8
        private const val KIND_SURVEY_INSERT = 9
        private const val KIND_SURVEY_INFO = 10
        private const val KIND_THANKS_DISMISS = 11
        private const val KIND_TERMINATION_SYNC = 12
        private const val KIND_CONFIRM_POPUP_FOCUS = 13

        /**
         * TERMINATION_ISSUE_MESSAGE takes one %d for the seconds, and the exception text prefixes
         * it with TERMINATION_ISSUE_TITLE, giving "User Termination: The user terminated the app
         * then relaunched it within 4 seconds"; SYNC_ENDPOINT is the path given to the request
         * builder.
         */
        private const val TERMINATION_EXCEPTION_NAME = "User Termination"
        private const val TERMINATION_ISSUE_TITLE = "User Termination: "
        private const val TERMINATION_ISSUE_MESSAGE = "The user terminated the app then relaunched it within %d seconds"
        private const val SYNC_ENDPOINT = "/crashes/android_user_termination"
    }
}
