/*
 * Runs one of many small SDK jobs on whatever thread executes it, choosing the job by caseId and
 * casting target to the type that job needs. The jobs include polling for ANRs, clearing stored
 * data, filling in network-log radio and carrier, cleaning up web view traces, bug-reporting
 * onboarding, crash and fatal-hang syncing, feature-request UI steps, reporting startup traces and
 * syncing diagnostics, restoring view visibility, committing preferences and flushing disk logs.
 * Callers must pair each caseId with a target of the matching type, or run throws
 * ClassCastException. The instance holds only its two constructor values, and jobs share state
 * only through the objects and singletons they reach.
 */
package com.instabug.anr

import android.app.Activity
import android.app.ActivityManager
import android.net.ConnectivityManager
import android.os.Debug
import android.os.Process
import android.telephony.TelephonyManager
import android.util.Log
import android.view.View
import com.instabug.anr.diagnostics.AnrDiagnosticsInfo
import com.instabug.anr.model.AnrIncident
import com.instabug.apm.di.ApmServiceLocator
import com.instabug.apm.handler.experiment.ExperimentHandler
import com.instabug.apm.handler.networklog.NetworkLogHandler
import com.instabug.apm.handler.uitrace.uiloading.UiLoadingHandler
import com.instabug.apm.model.EventTimeMetricCapture
import com.instabug.apm.networkinterception.APMNetworkLogWrapper
import com.instabug.apm.webview.dispatch.WebViewDispatchRegistry
import com.instabug.apm.webview.webview_trace.handler.WebViewEventHandler
import com.instabug.apm.webview.webview_trace.handler.WebViewTraceHandler
import com.instabug.apm.webview.webview_trace.manager.WebViewTraceManager2
import com.instabug.bug.BugReporting
import com.instabug.bug.invocation.BugInvocationHandler
import com.instabug.bug.onboardingbugreporting.utils.OnboardingMessagePresenter
import com.instabug.bug.screenshot.viewhierarchy.utilities.ViewHierarchyUtils
import com.instabug.bug.settings.BugSettings
import com.instabug.commons.caching.CrashesCacheDir
import com.instabug.commons.di.CommonsLocator
import com.instabug.commons.diagnostics.di.DiagnosticsLocator
import com.instabug.commons.diagnostics.event.CalibrationDiagnosticEvent
import com.instabug.commons.logging.reportIfFailed
import com.instabug.commons.metadata.CrashSentReporter
import com.instabug.commons.models.IncidentMetadata
import com.instabug.crash.di.CrashDependencies
import com.instabug.early_crash.network.CrashSender
import com.instabug.early_crash.network.RetryCrashSyncer
import com.instabug.early_crash.threading.OperationRunner
import com.instabug.fatalhangs.FatalHangsManager
import com.instabug.fatalhangs.sync.FatalHangSyncer
import com.instabug.featuresrequest.ui.base.featureslist.FeaturesListView
import com.instabug.featuresrequest.ui.custom.IbFrRippleView
import com.instabug.featuresrequest.ui.custom.ThanksActivity
import com.instabug.featuresrequest.ui.newfeature.NewFeatureFragment
import com.instabug.featuresrequest.ui.newfeature.NewFeaturePresenter
import com.instabug.library.Instabug
import com.instabug.library.apichecker.VoidRunnable
import com.instabug.library.datahub.DataHubController
import com.instabug.library.diagnostics.DiagnosticsSyncer
import com.instabug.library.diagnostics.IBGDiagnostics
import com.instabug.library.diagnostics.customtraces.IBGPendingTraceHandler
import com.instabug.library.diagnostics.customtraces.utils.CustomTraceFilter
import com.instabug.library.diagnostics.di.DiagnosticsDependencies
import com.instabug.library.diagnostics.network.DiagnosticsNetworkCollector
import com.instabug.library.internal.filestore.FileStoreCleaner
import com.instabug.library.internal.filestore.FileStoreConfig
import com.instabug.library.internal.filestore.OperationScopeBuilder
import com.instabug.library.internal.sharedpreferences.SharedPreferencesEditorWrapper
import com.instabug.library.internal.storage.DiskUtils
import com.instabug.library.invocation.InstabugInvocationEvent
import com.instabug.library.logging.disklogs.DiskLogsManager
import com.instabug.library.screenshot.ScreenshotCaptor
import com.instabug.library.settings.SettingsCache
import com.instabug.library.settings.SettingsManager
import com.instabug.library.user.UserManager
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.extenstions.ExtensionsLogger
import com.instabug.library.util.extenstions.logFailure
import com.instabug.library.util.threading.PoolProvider
import java.io.IOException
import org.json.JSONException

/**
 * Pairs a job number with the object that job works on, so one Runnable type can be posted for any
 * of the jobs below.
 */
class MultiTaskRunnable(
    val target: Any?,
    val caseId: Int
) : Runnable {

    /**
     * Runs only the branch for caseId. Each branch casts target first, so a wrong target fails
     * before any work is done.
     */
    override fun run() {
        // Values 0 to 28 select a named branch. Any other value falls to else, which expects a
        // ScreenshotCaptor.CapturingCallback.
        when (caseId) {
            0 -> {
                // Polls until the SDK is disabled or the thread is interrupted or stopped. This
                // blocks the calling thread for the whole watch, sleeping 500 ms between passes.
                val thread = target as AnrWatchdogThread
                while (Instabug.isEnabled()
                    && !thread.isInterrupted
                    && !thread.stopped
                ) {
                    // While a debugger is attached or awaited, the lookup and report are skipped,
                    // but the sleep below still runs.
                    if (!Debug.isDebuggerConnected() && !Debug.waitingForDebugger()) {
                        // look up the error state of this process, if any
                        val context = Instabug.getApplicationContext()
                        // error stays null when there is no context, no error list, or no entry
                        // for this process.
                        var error: ActivityManager.ProcessErrorStateInfo? = null
                        if (context != null) {
                            val processesInErrorState =
                                (context.getSystemService("activity") as ActivityManager).processesInErrorState
                            if (processesInErrorState != null) {
                                // An exception while iterating is swallowed and keeps whatever
                                // match was found so far.
                                try {
                                    for (processInfo in processesInErrorState) {
                                        // If several entries carry this pid, the last one wins.
                                        if (processInfo.pid == Process.myPid()) {
                                            error = processInfo
                                        }
                                    }
                                } catch (ignore: Exception) {
                                }
                            }
                        }

                        // anrReported latches so one ANR episode is reported once. It is cleared
                        // only on a pass that finds no error state.
                        val anrReported = thread.anrReported
                        val callback = thread.callback
                        // If an error exists but is not NOT_RESPONDING, nothing happens and the
                        // latch stays unset. If the latch is set and an error persists, neither
                        // branch runs. With no callback and no error, the latch is still cleared.
                        if (!anrReported && callback != null) {
                            if (error != null && error.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
                                // This is the JSON-failure text. The IO branch replaces it before
                                // logging.
                                var message = "Couldn't create a new ANR object due to a JSON exception"
                                try {
                                    // The diagnostic event is sent before the incident is built,
                                    // so it is counted even if creation fails.
                                    DiagnosticsLocator.getReporter().report(
                                        CalibrationDiagnosticEvent(
                                            AnrDiagnosticsInfo(),
                                            "captured"
                                        )
                                    )

                                    CommonsLocator.featureRegistry.record("Anr")
                                    val longMsg = error.longMsg
                                    val anr = AnrIncident.AnrIncidentFactory.create(
                                        error.shortMsg,
                                        if (longMsg != null) {
                                            // A long message of 250 characters becomes its first
                                            // 199. One of 200 also becomes 199, and one of 150 is
                                            // kept whole.
                                            if (longMsg.length >= 200) longMsg.substring(0, 199) else longMsg
                                        } else "",
                                        IncidentMetadata.Factory.getMetadata()
                                    )
                                    // Dispatch happens before the app callback, and both are
                                    // skipped when the factory returns null.
                                    if (anr != null) {
                                        CommonsLocator.getIncidentsDispatcher().dispatch(anr)
                                        callback.onAnrCaptured(anr)
                                    }
                                } catch (e: JSONException) {
                                    InstabugSDKLogger.error(
                                        "IBG-CR",
                                        message,
                                        e
                                    )
                                } catch (e: IOException) {
                                    message = "Couldn't create a new ANR object due to an IO exception"
                                    InstabugSDKLogger.error(
                                        "IBG-CR",
                                        message,
                                        e
                                    )
                                }

                                // The latch is set even after a caught failure or a null incident,
                                // so the same episode is not retried on the next pass.
                                thread.anrReported = true
                            }
                        } else if (error == null) {
                            // Recovery is recorded only on the pass that moves from reported to no
                            // error.
                            if (anrReported) {
                                CommonsLocator.featureRegistry.record("Anr Recovery")
                            }
                            thread.anrReported = false
                        }
                    }
                    try {
                        // Re-setting the interrupt flag makes the loop condition see isInterrupted
                        // and exit after this pass.
                        Thread.sleep(500L)
                    } catch (ignore: InterruptedException) {
                        Thread.currentThread().interrupt()
                    }
                }
            }
            1 -> {
                // The in-memory experiments are cleared first, then the backing store.
                val experimentHandler = target as ExperimentHandler
                experimentHandler.experiments.clear()
                experimentHandler.store.clear()
            }
            2 -> {
                // Each store is skipped when its databaseManager is null. Both deletes remove rows
                // with response_code 0 and no error message. The primary table also requires a
                // null grpc_method_name.
                val networkLogHandler = target as NetworkLogHandler

                // clean primary store data.
                networkLogHandler.primaryStore.databaseManager?.let { networkLogsDbStore ->
                    val sql =
                        "delete from apm_network_log where response_code = 0 and grpc_method_name is NULL and error_message is NULL"
                    val database = networkLogsDbStore.openDatabase()
                    database.execSQL(sql)
                    synchronized(database) {}
                }

                // clean dangling store data
                networkLogHandler.danglingStore.databaseManager?.let { danglingNetworkLogsDbStore ->
                    val sql =
                        "delete from dangling_apm_network_log where response_code = 0 and error_message is NULL"
                    val database = danglingNetworkLogsDbStore.openDatabase()
                    database.execSQL(sql)
                    synchronized(database) {}
                }
            }
            3 -> {
                val uiLoadingHandler = target as UiLoadingHandler
                // Records a fixed UI-loading stage with a new EventTimeMetricCapture.
                uiLoadingHandler.captureStage(
                    0x09,
                    EventTimeMetricCapture()
                )
            }
            4 -> {
                val wrapper = target as APMNetworkLogWrapper
                // The log reference is taken before updateNetworkLog, and radio and carrier are
                // written to that same reference.
                val networkLog = wrapper.networkLog
                wrapper.updateNetworkLog()
                // Type 1 maps to "wifi". Type 0 maps by subtype: for example 13 gives "4G", 20
                // gives "5G" and 99 gives "UNKNOWN". Any other type, or no active network or
                // context, gives null.
                val networkType: String? = try {
                    val context = ApmServiceLocator.getContext()
                    if (context != null) {
                        val connectivityManager =
                            context.getSystemService("connectivity") as ConnectivityManager?
                        val activeNetworkInfo = connectivityManager?.activeNetworkInfo
                        when {
                            activeNetworkInfo == null -> null
                            activeNetworkInfo.type == 1 -> "wifi"
                            activeNetworkInfo.type == 0 -> when (activeNetworkInfo.subtype) {
                                1, 2, 4, 7, 11, 16 -> "2G"
                                3, 5, 6, 8, 9, 10, 12, 14, 15, 17 -> "3G"
                                13, 18, 19 -> "4G"
                                20 -> "5G"
                                else -> "UNKNOWN"
                            }
                            else -> null
                        }
                    } else null
                } catch (e: Exception) {
                    // Any failure makes radio null. The warning is logged only when the configured
                    // level is 2 or higher.
                    val logger = ApmServiceLocator.getApmLogger()
                    val message = com.caverock.androidsvg.a_2.p("Something went wrong while getting network info", e)
                    val logLevel = logger.settings.logLevel
                    if (logLevel != 0 && 2 <= logLevel) {
                        Log.w("IBG-APM", message)
                    }
                    null
                }
                networkLog.setRadio(networkType)
                // carrier stays null without a context or telephony service.
                var carrier: String? = null
                val context = ApmServiceLocator.getContext()
                if (context != null) {
                    val telephonyManager = context.getSystemService("phone") as TelephonyManager?
                    if (telephonyManager != null) {
                        carrier = telephonyManager.simOperatorName
                    }
                }
                networkLog.setCarrier(carrier)
                // The unknown flag is true for a null, empty or whitespace-only name such as " ".
                networkLog.setCarrierUnknown(networkLog.getCarrier().isNullOrBlank())
            }
            5 -> {
                val handler = target as WebViewEventHandler
                // Drops the repository's traces for this handler's trace id.
                handler.repository.discardTraces(handler.traceId)
            }
            6 -> {
                val manager = target as WebViewTraceManager2
                // Acts only once tracing is disabled. It clears the handler if one is provided,
                // unregisters each of this manager's listeners from the global registry, then
                // empties its own list so a later run has nothing left to remove.
                if (!manager.webViewTraceConfigurations.isWebViewTraceEnabled()) {
                    val handler = manager.handler.invoke() as WebViewTraceHandler?
                    handler?.clear()
                    manager.listeners.forEach { WebViewDispatchRegistry.listeners.remove(it) }
                    manager.listeners.clear()
                }
            }
            7 -> {
                val args = target as IntArray
                // The array is spread as the varargs options.
                BugReporting.applyOptions(*args)
            }
            8 -> {
                val messagePostProcessor = target as OnboardingMessagePresenter
                // The onboarding message is shown only when the welcome state is not 2 and the
                // invocation events are present and non-empty. A list holding just NONE is
                // skipped, while a list of two events passes even if the first is NONE.
                if (BugSettings.getInstance().welcomeMessageState != 2
                    && BugInvocationHandler.getInstance().events != null
                ) {
                    if (BugInvocationHandler.getInstance().events!!.isNotEmpty()) {
                        val invocationEvents = BugInvocationHandler.getInstance().events
                        if (invocationEvents != null
                            && (invocationEvents.size != 1 || invocationEvents[0] !== InstabugInvocationEvent.NONE)
                        ) {
                            InstabugSDKLogger.info(
                                "IBG-BR",
                                "get welcome message " + BugSettings.getInstance().welcomeMessageState
                            )
                            // The welcome state is read again here, so the value logged and the
                            // value shown come from separate reads.
                            messagePostProcessor.showOnboardingMessage(BugSettings.getInstance().welcomeMessageState)
                        }
                    }
                }
            }
            9 -> {
                (target as Activity).let {
                    // Empties the view-hierarchy directory resolved for this activity.
                    DiskUtils.cleanDirectory(ViewHierarchyUtils.getViewHierarchyDirectory(it))
                }
            }
            10 -> {
                val cacheDir = target as CrashesCacheDir
                // The crash file directory is deleted first, then the root directory recursively,
                // but only if the root is known and exists.
                cacheDir.deleteFileDir()
                cacheDir.getRootDir()?.takeIf { it.exists() }?.deleteRecursively()
            }

            // Any exception from the lookup or the app callback is caught and logged, so it never
            // escapes run.
            11 -> runCatching {
                // the app's callback is only called while crash reporting is enabled
                CrashDependencies.onCrashSentCallback?.takeIf {
                    CrashDependencies.getConfigurationsProvider().isCrashReportingEnabled
                }?.onCrashSent(target as com.instabug.crash.models.CrashMetadata)
            }.exceptionOrNull()?.let {
                InstabugSDKLogger.error(
                    "IBG-CR",
                    "Something went wrong while calling OnCrashSentCallback",
                    it
                )
            }
            // Registers the crash plugin for SDK events on this thread.
            12 -> {
                (target as com.instabug.crash.CrashPlugin).subscribeOnSDKEvents()
            }
            13 -> {
                val retryCrashSyncer = target as RetryCrashSyncer
                // Both the summary read and the upload task use the inline runner, so the whole
                // sync happens on this thread. A null summary yields null, and the final run is
                // skipped.
                retryCrashSyncer.cacheHandler
                    .getCrashSummary(OperationRunner.inlineRunner)
                    ?.let {
                        retryCrashSyncer.uploader.createUploadTask(
                            it.first,
                            it.second,
                            OperationRunner.inlineRunner,
                            null
                        )
                    }.let { (it as Runnable?)?.run() }
            }
            14 -> {
                val crashSender = target as CrashSender
                // Any failure while reading or sending is passed to reportIfFailed. A throwing
                // sendCrash stops the remaining crashes in that pass, because forEach aborts.
                reportIfFailed(
                    "Something went wrong while retrieving crashes",
                    runCatching {
                        crashSender.cacheHandler.getAllCrashes(OperationRunner.defaultRunner)
                            .forEach { crashSender.sendCrash(it) }
                    },
                    true
                )
            }
            15 -> {
                val fatalHangsManager = target as FatalHangsManager
                fatalHangsManager.syncFatalHangs()
            }
            16 -> {
                val fatalHangSyncer = target as FatalHangSyncer
                InstabugSDKLogger.info(
                    "IBG-CR",
                    "Starting Fatal hangs sync"
                )
                // The log line comes before the sync so it is written even if startSync throws.
                fatalHangSyncer.startSync()
            }
            17 -> {
                val listView = target as FeaturesListView
                // Nothing happens when the list has no view attached.
                listView.view?.setLoading(true)
            }
            18 -> { // IbFrRippleView
                val rippleView = target as IbFrRippleView
                // Requests a redraw of the ripple view.
                rippleView.invalidate()
            }
            19 -> { // ThanksActivity
                val thanksActivity = target as ThanksActivity
                // The fade pair is set right after finish so it applies to this activity's exit.
                thanksActivity.finish()
                thanksActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }
            20 -> { // NewFeatureFragment
                // Calls the fragment's static helper with this fragment.
                NewFeatureFragment.showAddedToastFor(target as NewFeatureFragment)
            }
            21 -> { // NewFeaturePresenter
                val presenter = target as NewFeaturePresenter
                val uuid = UserManager.getUUID()
                // The presenter gets the current UUID before the task is posted.
                presenter.uuid = uuid
                // userName stays "" unless the check passes and cached preferences exist. A
                // missing "entered_name" key also gives "".
                var userName: String? = ""
                if (com.caverock.androidsvg.a_2.i() != null) {
                    val preferences = SettingsCache.getInstance()?.preferences
                    if (preferences != null) {
                        userName = preferences.getString("entered_name", "")
                    }
                }
                // The follow-up work is posted to the pool, so it runs after this runnable
                // returns.
                PoolProvider.postTask(androidx.room.e_2(presenter, 23, uuid, userName))
            }
            22 -> {
                val voidRunnable = target as VoidRunnable
                try {
                    // Exceptions are printed and not rethrown. Errors are not caught here.
                    voidRunnable.run()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            23 -> {
                val dataHubController = target as DataHubController
                runCatching {
                    ExtensionsLogger.logDebug(
                        "[Hub] Controller is being cleansed.",
                        "IBG-Core"
                    )
                    ExtensionsLogger.logVerbose(
                        "[Hub] Delegating cleansing command to registered store ...",
                        "IBG-Core"
                    )
                    // Every store's cleanse is started before get is called on any result, so the
                    // cleanses can overlap. Span directories are removed only after all of them
                    // finish.
                    dataHubController.stores.map {
                        it.cleanse()
                    }.forEach { it.get() }
                    ExtensionsLogger.logVerbose(
                        "[Hub] Deleting old spans directories ...",
                        "IBG-Core"
                    )
                    // Runs the file-store cleaner over the hub's spans directory. Any throw in
                    // this block is logged through logFailure, not propagated.
                    OperationScopeBuilder(FileStoreConfig())
                        .onMultiSpans(
                            FileStoreCleaner()
                        )
                        .buildAndExecute(dataHubController.spansDirectory)
                }.logFailure(
                    // log error related to cleaning up
                    errorMessage = "[Hub] Error while cleansing hub data stores."
                )
            }
            24 -> {
                val pendingTraceHandler = target as IBGPendingTraceHandler
                // Holding the handler's lock keeps the scaling and reporting from interleaving
                // with other code that locks the same handler. The stored fields are scaled in
                // place.
                synchronized(pendingTraceHandler) {
                    // recorded timestamps are converted to microseconds before being reported
                    IBGPendingTraceHandler.coreCpInitStartTime *= 1000
                    IBGPendingTraceHandler.coreCpInitEndTime *= 1000

                    // The core trace is reported whenever enabled. The cr and apm traces below
                    // also need a nonzero start.
                    if (CustomTraceFilter.isTraceEnabled("core-cp-init")) {
                        IBGDiagnostics.reportTrace(
                            IBGPendingTraceHandler.coreCpInitStartTime,
                            "core-cp-init",
                            IBGPendingTraceHandler.coreCpInitEndTime
                        )
                        InstabugSDKLogger.verbose(
                            "core-cp-init trace executed in "
                                    + (IBGPendingTraceHandler.coreCpInitEndTime - IBGPendingTraceHandler.coreCpInitStartTime)
                                    + " microseconds"
                        )
                    }

                    IBGPendingTraceHandler.crCpInitStartTime *= 1000
                    IBGPendingTraceHandler.crCpInitEndTime *= 1000
                    if (IBGPendingTraceHandler.crCpInitStartTime != 0L) {
                        if (CustomTraceFilter.isTraceEnabled("cr-cp-init")) {
                            IBGDiagnostics.reportTrace(
                                IBGPendingTraceHandler.crCpInitStartTime,
                                "cr-cp-init",
                                IBGPendingTraceHandler.crCpInitEndTime
                            )
                            InstabugSDKLogger.verbose(
                                "cr-cp-init trace executed in "
                                        + (IBGPendingTraceHandler.crCpInitEndTime - IBGPendingTraceHandler.crCpInitStartTime)
                                        + " microseconds"
                            )
                        }
                    }

                    IBGPendingTraceHandler.apmCpInitStartTime *= 1000
                    IBGPendingTraceHandler.apmCpInitEndTime *= 1000
                    if (IBGPendingTraceHandler.apmCpInitStartTime != 0L) {
                        if (CustomTraceFilter.isTraceEnabled("apm-cp-init")) {
                            IBGDiagnostics.reportTrace(
                                IBGPendingTraceHandler.apmCpInitStartTime,
                                "apm-cp-init",
                                IBGPendingTraceHandler.apmCpInitEndTime
                            )
                            InstabugSDKLogger.verbose(
                                "apm-cp-init trace executed in "
                                        + (IBGPendingTraceHandler.apmCpInitEndTime - IBGPendingTraceHandler.apmCpInitStartTime)
                                        + " microseconds"
                            )
                        }
                    }

                    // The builder-main times are scaled only when this trace is enabled.
                    if (CustomTraceFilter.isTraceEnabled("builder-main")) {
                        IBGPendingTraceHandler.builderMainStartTime *= 1000
                        IBGPendingTraceHandler.builderMainEndTime *= 1000
                        IBGDiagnostics.reportTrace(
                            IBGPendingTraceHandler.builderMainStartTime,
                            "builder-main",
                            IBGPendingTraceHandler.builderMainEndTime
                        )
                        InstabugSDKLogger.verbose(
                            "builder-main trace executed in "
                                    + (IBGPendingTraceHandler.builderMainEndTime - IBGPendingTraceHandler.builderMainStartTime)
                                    + " microseconds"
                        )
                    }
                    // Only the start is scaled in storage, and the end is scaled in the reported
                    // copy. For example, start 3 and end 8 report 3000 to 8000 and log 5000
                    // microseconds.
                    if (IBGPendingTraceHandler.builderBgEndTime != 0L &&
                        CustomTraceFilter.isTraceEnabled("builder-bg")
                    ) {
                        IBGPendingTraceHandler.builderBgStartTime *= 1000
                        IBGDiagnostics.reportTrace(
                            IBGPendingTraceHandler.builderBgStartTime,
                            "builder-bg",
                            IBGPendingTraceHandler.builderBgEndTime * 1000
                        )
                        InstabugSDKLogger.verbose(
                            "builder-bg trace executed in "
                                    + (IBGPendingTraceHandler.builderBgEndTime * 1000 - IBGPendingTraceHandler.builderBgStartTime)
                                    + " microseconds"
                        )
                    }
                    // Set after the block whichever traces were enabled, marking the pending
                    // traces as handled.
                    IBGPendingTraceHandler.tracesReported = true
                }
            }
            25 -> {
                val diagnosticsSyncer = target as DiagnosticsSyncer
                // The collector is created while holding the diagnostics locker.
                val nonFatalsCollectorCallbacks = synchronized(
                    DiagnosticsDependencies.locker
                ) { DiagnosticsNetworkCollector() }
                val nonFatalsCollectorCallbacksManager = diagnosticsSyncer.callbacks
                // The interval is in minutes and defaults to 1440 when preferences or the key are
                // missing. Multiplied by 60000, 1440 minutes needs 86,400,000 ms since the last
                // sync.
                val sendInterval =
                    SettingsManager.getInstance().run {
                        SettingsCache.getInstance()?.preferences
                    }?.getInt(
                        "ib_diagnostics_sync_interval",
                        1440
                    ) ?: 1440
                val currentTime = System.currentTimeMillis()
                // A missing key reads as 0, so the first check passes. With no settings cache, the
                // current time is used, the difference is near 0, and no sync happens unless the
                // interval is 0.
                val lastSyncTime = SettingsManager.getInstance().run {
                    if (SettingsCache.getInstance() != null) {
                        SettingsCache.getInstance()?.preferences
                            ?.getLong("ib_non_fatals_last_sync", 0L) ?: 0L
                    } else {
                        System.currentTimeMillis()
                    }
                }
                (if (currentTime - lastSyncTime >= sendInterval * 60000L)
                    nonFatalsCollectorCallbacks.collectedExceptions else null)
                    ?.let { reportedError ->
                        InstabugSDKLogger.debug(
                            "IBG-Core",
                            "Sync Interval Passed syncing some exceptions"
                        )
                        // A send failure is passed to the callbacks' onError, and skipped if there
                        // are no callbacks.
                        runCatching {
                            DiagnosticsNetworkCollector.sendReports(
                                nonFatalsCollectorCallbacksManager,
                                reportedError
                            )
                        }
                            .onFailure { nonFatalsCollectorCallbacksManager?.onError(it) }
                    }
            }
            26 -> { // restore views visibility
                // A null or empty map does nothing. Otherwise each view gets back its saved
                // visibility. The return leaves run itself.
                val viewVisibilityMap = target as HashMap<View, Int>?
                viewVisibilityMap?.run {
                    if (viewVisibilityMap.size == 0) return
                    for (entry in viewVisibilityMap.entries) {
                        entry.key.visibility = entry.value
                    }
                }
            }
            27 -> {
                val editorWrapper = target as SharedPreferencesEditorWrapper
                // Commits the wrapped editor's pending changes on the thread running this job.
                editorWrapper.editor.commit()
            }
            28 -> {
                val logsManager = target as DiskLogsManager
                // Flushes the logs manager on this thread.
                logsManager.flush()
            }
            else -> {
                // Tells the callback that capture failed with an IllegalArgumentException. If that
                // call throws, the error is logged and then passed to the callback again.
                val callback = target as ScreenshotCaptor.CapturingCallback
                runCatching {
                    callback.onCapturingFailure(IllegalArgumentException("Null Bitmap from Custom Screenshot Provider"))
                }.onFailure {
                    com.caverock.androidsvg.a_2.B(
                        "error while capturing screen shot using screenshotProvider",
                        it,
                        0,
                        it,
                        "IBG-Core",
                        it
                    )
                }.onFailure {
                    callback.onCapturingFailure(it)
                }
            }
        }
    }

}
