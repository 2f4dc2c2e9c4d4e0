/*
 * Runs one deferred SDK job per instance. The integer type fixed at construction picks a branch in
 * run, and that branch casts target and argument to the types it expects before working on them.
 * The branches cover UI trace caching, app launch and WebView vitals capture, bug view hierarchy
 * results, crash cache directories and crash setup, fatal hang incidents, saving feature
 * availability, data hub setup and event delivery, custom traces and SDK event storage. Other
 * branches just pass the pair to a static method. Type 1 hands a type 0 task to the trace
 * handler's executor, and the three SDK event branches share one lock.
 */
package app.tasks

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.webkit.WebView
import com.instabug.apm.cache.model.UiTraceRecord
import com.instabug.apm.di.ApmServiceLocator
import com.instabug.apm.handler.applaunch.AppLaunchManager
import com.instabug.apm.handler.uitrace.automatictraces.AutomaticUiTraceHandler
import com.instabug.apm.lifecycle.AppLaunchLifecycleCallbacks
import com.instabug.apm.webview.webview_trace.handler.WebViewEventHandler
import com.instabug.apm.webview.webview_trace.handler.WebViewVitalsReporter
import com.instabug.apm.webview.webview_trace.model.event.TraceEvent
import com.instabug.bug.BugReportingCore
import com.instabug.bug.invocation.invoker.ScreenRecordingFab
import com.instabug.bug.model.Bug
import com.instabug.chat.ChatPlugin
import com.instabug.chat.annotation.AnnotationView
import com.instabug.commons.caching.CrashesCacheDir
import com.instabug.commons.di.CommonsLocator
import com.instabug.commons.models.Incident
import com.instabug.crash.CrashPlugin
import com.instabug.crash.utils.CrashReportingUtility
import com.instabug.featuresrequest.FeaturesRequestPlugin
import com.instabug.featuresrequest.ui.base.featureslist.FeaturesListView
import com.instabug.library.Feature
import com.instabug.library.Instabug
import com.instabug.library.ReproConfigurations
import com.instabug.library.core.InstabugCore
import com.instabug.library.core.eventbus.AppStateEvent
import com.instabug.library.core.eventbus.AppStateEventBus
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.internal.filestore.OperationScopeBuilder
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.model.common.Session
import com.instabug.library.diagnostics.sdkEvents.di.SdkEventsProvider
import com.instabug.library.diagnostics.sdkEvents.models.SDKEvent
import com.instabug.library.sessionV3.ratingDialogDetection.RatingDialogDetector
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.extenstions.reportFailure
import java.io.File

/**
 * Runnable that performs one of several deferred SDK tasks, chosen by [type],
 * on [target] with [argument].
 */
class DispatchTask(val type: Int, val target: Any?, val argument: Any?) : Runnable {

    /**
     * Builds a type 11 task with the crash cache directory as target and the session id as
     * argument, so run's session directory branch receives them in the order it casts them.
     */
    constructor(sessionId: String?, cacheDir: CrashesCacheDir) : this(11, cacheDir, sessionId)

    /**
     * Each branch trusts that the pair matches its type number. If target or argument is of
     * another class, or is null where a non-null type is expected, the cast throws out of run
     * before that branch does any work. Unknown numbers, negatives included, fall through to the
     * rating dialog branch at the end.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (type) {
            0 -> {
                // Type 0 stores the handler's current trace, stamped with the handler's threshold
                // and the given session id. A missing trace or session id leaves everything
                // unchanged.
                val traceHandler = target as AutomaticUiTraceHandler
                val sessionId = argument as String?
                val uiTrace = traceHandler.currentTrace
                // Bit value 1 of statusFlags is set only after a successful insert, so an already
                // stored trace is never inserted twice. For example, 0 proceeds and 1 is skipped.
                if (uiTrace != null && sessionId != null && (uiTrace.statusFlags.toInt() and 1) != 1) {
                    uiTrace.threshold = traceHandler.threshold
                    uiTrace.sessionId = sessionId
                    val cacheHandler = ApmServiceLocator.getUiTraceCacheHandler()
                    // An insert result of -1 leaves bit value 1 unset. The trace can then be
                    // inserted again by a later type 0 or type 1 run.
                    if (cacheHandler.insert(uiTrace) != -1L) {
                        uiTrace.statusFlags = (uiTrace.statusFlags.toInt() or 1).toByte()
                    }
                }
            }
            1 -> {
                val traceHandler = target as AutomaticUiTraceHandler
                val uiTrace = argument as UiTraceRecord
                // updated decides whether session bookkeeping follows. For an unstored trace it is
                // the state of bit value 1 read here, after the insert task was handed to
                // uiTraceExecutor and markAsCached ran. For a stored trace with a session it is
                // true only when update changed at least one row, for example 1 row gives true and
                // 0 gives false.
                val updated: Boolean = if ((uiTrace.statusFlags.toInt() and 1) != 1) {
                    val session = traceHandler.sessionHandler.currentSession()
                    // The insert runs through the handler's executor, not inline. It uses the id
                    // of the session current at this moment, which may be null when there is no
                    // session.
                    traceHandler.uiTraceExecutor.execute(DispatchTask(0, traceHandler, session?.id))
                    AutomaticUiTraceHandler.markAsCached(uiTrace)
                    (uiTrace.statusFlags.toInt() and 1) == 1
                } else if (uiTrace.sessionId == null) {
                    ApmServiceLocator.getApmLogger().logWarning("UITrace was not updated. APM session is null")
                    false
                } else {
                    val updatedRows = ApmServiceLocator.getUiTraceCacheHandler().update(uiTrace)
                    AutomaticUiTraceHandler.markAsCached(uiTrace)
                    updatedRows > 0
                }
                // A stored trace without a session id reaches the else branch with updated false.
                // So does an updated trace whose sessionId is null, so both paths log the same
                // warning.
                val sessionId = uiTrace.sessionId
                if (updated && sessionId != null) {
                    val flags = uiTrace.statusFlags.toInt()
                    // This runs only for a stored trace that does not yet carry bit value 4. For
                    // example, 1 proceeds, while 5 or 0 is skipped.
                    if ((flags and 1) == 1 && (flags and 4) != 4) {
                        val cacheHandler = ApmServiceLocator.getUiTraceCacheHandler()
                        val configurationProvider = traceHandler.config
                        val sessionCacheHandler = traceHandler.sessionCacheHandler
                        // With no session cache handler, the per-session mark and trimming are
                        // skipped. The empty-trace removal and the store-wide trim below still
                        // run.
                        if (sessionCacheHandler != null) {
                            if (sessionCacheHandler.markSessionHasUiTraces(sessionId)) {
                                uiTrace.statusFlags = (uiTrace.statusFlags.toInt() or 4).toByte()
                            }
                            val limit = configurationProvider.getUiTracesLimitPerSession()
                            // The number of traces trimToLimit dropped for this session is
                            // recorded against it. For example, a return of 3 adds 3 to the
                            // session's dropped count, and 0 records nothing.
                            val droppedCount = cacheHandler.trimToLimit(limit, sessionId)
                            if (droppedCount > 0) {
                                sessionCacheHandler.addDroppedUiTraces(droppedCount, sessionId)
                            }
                        }
                        cacheHandler.removeEmptyTraces(sessionId)
                        // The store-wide trim uses a separate limit from the per-session one and
                        // runs after empty traces for the session are removed.
                        cacheHandler.trimToLimit(configurationProvider.getUiTracesStoreLimit())
                    }
                } else {
                    ApmServiceLocator.getApmLogger().logWarning("Session meta data was not updated. Failed to update UITrace")
                }
            }
            2 -> {
                val lifecycleHandler = target as AppLaunchLifecycleCallbacks
                val session = argument as Session
                // A pending launch is written under the session's id and then cleared. A second
                // run for the same callbacks object finds null and inserts nothing more. With no
                // pending launch the task does nothing.
                val appLaunch = lifecycleHandler.pendingLaunch
                if (appLaunch != null) {
                    val id = session.id
                    AppLaunchManager().insertAppLaunch(id, appLaunch)
                    lifecycleHandler.pendingLaunch = null
                }
            }
            3 -> {
                val webViewHandler = target as WebViewEventHandler
                val webView = argument as WebView
                val vitals = webViewHandler.javaScriptInterface
                var attached = false
                // The interface is added only when JavaScript is enabled. captureEnabled records
                // whether it was added. "IBGVitals" is the global name page scripts use to reach it.
                if (webView.settings.javaScriptEnabled) {
                    webView.addJavascriptInterface(vitals, "IBGVitals")
                    attached = true
                }
                webViewHandler.captureEnabled = attached
            }
            4 -> {
                val eventHandler = target as WebViewVitalsReporter
                val event = argument as TraceEvent
                // The reporter's own timestamp goes along with each event, so every event
                // dispatched through the same reporter gets that same value.
                eventHandler.repository.onEvent(eventHandler.timestamp, event)
            }
            // Types 5, 7 through 10, 12, 16, 18, 19 and 28 only forward the pair to a static
            // method of the target's class, in the argument order shown.
            5 -> ScreenRecordingFab.a(target as ScreenRecordingFab, argument as Activity)
            6 -> {
                // Type 6 turns a finished view inspection into a string on the bug currently being
                // reported. With no current bug, nothing is written and the helper's isInspecting
                // flag is not touched.
                val screenshotHelper = target as com.instabug.bug.screenshot.ScreenshotManager
                val rootViewHierarchy = argument as com.instabug.bug.screenshot.viewhierarchy.b
                InstabugSDKLogger.g("IBG-BR", "Activity view inspection done successfully")
                if (BugReportingCore.getInstance().currentBug != null) {
                    val bug = BugReportingCore.getInstance().currentBug!!
                    // The hierarchy is converted to a string before the DONE state is set, so a
                    // bug in DONE state already holds its view hierarchy text.
                    bug.viewHierarchy = com.instabug.bug.screenshot.ScreenshotManager.c(rootViewHierarchy).toString()
                    // The current bug is read again before it is marked DONE. If it was cleared
                    // after the first write, it is left alone and isInspecting keeps its value.
                    if (BugReportingCore.getInstance().currentBug != null) {
                        val currentBug = BugReportingCore.getInstance().currentBug!!
                        currentBug.viewHierarchyState = Bug.ViewHierarchyInspectionState.DONE
                        com.instabug.bug.screenshot.viewhierarchy.utilities.d_2.c()
                            .a(com.instabug.bug.screenshot.viewhierarchy.c.b.COMPLETED)
                        screenshotHelper.isInspecting = false
                    }
                }
            }
            7 -> com.instabug.bug.view.reporting.b.O0(target as com.instabug.bug.view.reporting.b, argument as String)
            8 -> ChatPlugin.a(target as Context, argument as List<Nothing>)
            9 -> ChatPlugin.c(target as ChatPlugin, argument as Context)
            10 -> AnnotationView.c(target as AnnotationView, argument as com.instabug.chat.annotation.c)
            11 -> {
                // Type 11 stores the session id on the cache directory object and calls its a
                // method, even when the id is null. Directory and file creation happen only for a
                // non-null id and a non-null root.
                val sessionId = argument as String?
                val cacheDir = target as CrashesCacheDir
                cacheDir.g_3 = sessionId
                cacheDir.a()
                if (sessionId != null) {
                    val root = cacheDir.e_3.value as File?
                    if (root != null) {
                        val sessionDir = CrashesCacheDir.a_2.b(root, sessionId)
                        // The mkdirs result is not checked. If it fails, createNewFile below
                        // throws an IOException, which escapes run because nothing here catches
                        // it.
                        if (!sessionDir.exists()) {
                            sessionDir.mkdirs()
                        }
                        val currentTimeMillis = System.currentTimeMillis()
                        // The marker file is named with the current epoch milliseconds followed by
                        // "-sst" inside the session directory. createNewFile returns false without
                        // error if a file of that name already exists.
                        File(sessionDir.absolutePath + File.separator + currentTimeMillis + "-sst").createNewFile()
                    }
                }
            }
            12 -> CrashPlugin.a(target as CrashPlugin, argument as ReproConfigurations)
            13 -> {
                val context = target as Context
                val crashInitializer = argument as com.instabug.crash.b
                // Both settings singletons are replaced together under one class lock. Code
                // locking on that same class never sees one replaced without the other.
                synchronized(com.instabug.crash.settings.a_2::class.java) {
                    com.instabug.crash.settings.a_2.a = com.instabug.crash.settings.a_2()
                    com.instabug.crash.settings.c.b = com.instabug.crash.settings.c(context)
                }
                crashInitializer.d()
                // The uploader runs only when CrashReportingUtility.a() is true and the cached
                // count from b.i() is above zero. For example, a count of 0 skips it entirely.
                if (CrashReportingUtility.a() && com.instabug.crash.cache.b.i() > 0) {
                    // The uploader singleton is created lazily under its class lock. Every run of
                    // this branch reuses the first instance created.
                    val uploader = synchronized(com.instabug.crash.network.d_2::class.java) {
                        if (com.instabug.crash.network.d_2.a == null) {
                            com.instabug.crash.network.d_2.a = com.instabug.crash.network.d_2()
                        }
                        com.instabug.crash.network.d_2.a
                    }
                    uploader.c()
                }
            }
            14 -> {
                val networkHandler = target as com.instabug.crash.network.b
                networkHandler.b(argument as com.instabug.crash.models.a_2)
            }
            15 -> {
                val hangDetector = target as com.instabug.fatalhangs.b
                val detailsSnapshot = argument as com.instabug.commons.threading.a_2
                // Any exception from building the fatal hang, recording the incident or invoking
                // the callback is caught and only logged. A failure in insertIncident therefore
                // also skips the callback.
                val result = runCatching {
                    val fatalHang = com.instabug.fatalhangs.b.a(detailsSnapshot)
                    if (fatalHang != null) {
                        // With no running session, the incident is not recorded, but the callback
                        // still gets the fatal hang.
                        InstabugCore.getRunningSession()?.let {
                            CommonsLocator.getSessionIncidentsRepository().insertIncident(it.id, fatalHang.metadata.uuid, Incident.Type.FATAL_HANG)
                        }
                        hangDetector.a_5.invoke(fatalHang)
                    }
                }
                if (result.exceptionOrNull() != null) {
                    InstabugSDKLogger.b("IBG-CR", "Error creating Fatal Hang incident")
                }
            }
            16 -> FeaturesRequestPlugin.b(target as FeaturesRequestPlugin, argument as Context)
            17 -> {
                val presenter = target as FeaturesListView
                val model = argument as com.instabug.featuresrequest.ui.base.b
                // Nothing is shown when the presenter has no view attached. Otherwise a list of
                // size 0 selects the empty state and any larger size selects the features list.
                val view = presenter.view
                if (view != null) {
                    if (model.a.size == 0) {
                        view.showEmptyState()
                    } else {
                        view.showFeatures()
                    }
                }
            }
            18 -> Instabug.Builder.a(target as Instabug.Builder, argument as Feature.State)
            19 -> AppStateEventBus.c(target as AppStateEventBus, argument as AppStateEvent)
            20 -> {
                val featuresCache = target as com.instabug.library.d_2
                val context = argument as Context
                val editor: SharedPreferences.Editor
                try {
                    // A null preferences object or running out of memory while opening the editor
                    // pauses the SDK through Instabug.j() and returns before any value is written.
                    val preferences = CoreServiceLocator.getSharedPreferences(context, "instabug")
                    if (preferences == null) {
                        InstabugSDKLogger.b(
                            "IBG-Core",
                            "Couldn't save features because SharedPref is not available, Instabug will be paused"
                        )
                        Instabug.j()
                        return
                    }
                    editor = preferences.edit()
                } catch (e: OutOfMemoryError) {
                    InstabugSDKLogger.b("IBG-Core", "Couldn't save features because memory is low, Instabug will be paused")
                    Instabug.j()
                    return
                }
                try {
                    val availability = featuresCache.b_3
                    // Each feature key is saved with a suffix, so a key X becomes XAVAIL in the
                    // first loop and XEXP_AVAIL in the second. Non-String keys are skipped only in
                    // the first loop, while the second casts every key and throws on a non-String
                    // one.
                    for (key in availability.keys) {
                        if (key is String) {
                            editor.putBoolean(key + "AVAIL", availability[key] as Boolean)
                        }
                    }
                    val experimentalAvailability = featuresCache.c_3
                    for (key in experimentalAvailability.keys) {
                        editor.putBoolean((key as String) + "EXP_AVAIL", experimentalAvailability[key] as Boolean)
                    }
                    // apply is reached only after both loops finish. Running out of memory during
                    // the loops pauses the SDK and skips apply, so none of this run's values are
                    // written.
                    editor.apply()
                } catch (e: OutOfMemoryError) {
                    InstabugSDKLogger.b("IBG-Core", "Couldn't save features because memory is low, Instabug will be paused")
                    Instabug.j()
                }
            }
            21 -> {
                val hubController = target as com.instabug.library.datahub.DataHubController
                val launchId = argument as String
                // Any failure here is passed to c.b with the message below, and spansDirectory then keeps its
                // previous value.
                val result = runCatching {
                    com.instabug.library.util.extenstions.e_2.a("[Hub] Hub is being initialized with ALID $launchId")
                    // The launch id is handed to hubController.b before the directory is read from
                    // it through invoke.
                    hubController.b.a(launchId)
                    val launchDir = hubController.b.invoke() as com.instabug.library.datahub.j_2?
                    if (launchDir != null) {
                        com.instabug.library.util.extenstions.e_2.g("[Hub] ALID directory is being created $launchDir")
                        OperationScopeBuilder(com.instabug.library.internal.filestore.l_2())
                            .onSpan(com.instabug.library.internal.filestore.CurrentSpanSelector())
                            .buildAndExecute(launchDir)
                        com.instabug.library.util.extenstions.e_2.h("[Hub] Directories is being trimmed to 100 limit", "IBG-Core")
                        OperationScopeBuilder(com.instabug.library.internal.filestore.g_2())
                            .onMultiSpans(com.instabug.library.internal.filestore.q())
                            .buildAndExecute(launchDir)
                        com.instabug.library.util.extenstions.e_2.g("[Hub] Registered stores is being initialized with $launchDir")
                        // map calls f on every store before the loop below waits on any future, so
                        // the stores start on the directory one after another and are then awaited
                        // in the same order.
                        val futures = (hubController.stores as Iterable<com.instabug.library.datahub.g_2>).map { it.f(launchDir) }
                        // get() blocks until each store has finished with the directory, so spansDirectory is
                        // published only after all stores are ready. A store failure surfaces here
                        // and skips the assignment.
                        for (future in futures) {
                            future.get()
                        }
                    } else {
                        com.instabug.library.util.extenstions.e_2.b("[Hub] Directory creation produced null.", "IBG-Core")
                    }
                    // A null directory is still stored in spansDirectory.
                    hubController.spansDirectory = launchDir
                }
                result.reportFailure("[Hub] Error while initializing hub controller.")
            }
            22 -> {
                val hubController = target as com.instabug.library.datahub.DataHubController
                val event = argument as IBGSdkCoreEvent
                val result = runCatching {
                    com.instabug.library.util.extenstions.e_2.a("[Hub] Controller received new event $event")
                    com.instabug.library.util.extenstions.e_2.h("[Hub] Delegating event to registered stores ...", "IBG-Core")
                    // Only stores of type k_2 get the event, in the order they sit in stores. An
                    // exception from one store stops delivery to the stores after it and is
                    // reported by reportFailure.
                    val eventStores = (hubController.stores as Iterable<*>).filterIsInstance<com.instabug.library.datahub.k_2>()
                    for (store in eventStores) {
                        store.a(event)
                    }
                }
                result.reportFailure("[Hub] Error while delegating new event to hub data stores.")
            }
            23 -> {
                val tracesManager = target as com.instabug.library.diagnostics.customtraces.b
                val traces = argument as List<Nothing>?
                synchronized(tracesManager.c) {
                    if (traces != null) {
                        tracesManager.a.c(traces)
                    }
                }
            }
            24 -> {
                val tracesManager = target as com.instabug.library.diagnostics.customtraces.b
                val flagName = argument as String
                synchronized(tracesManager.c) {
                    // Only the two flag names listed select a set of trace names. Any other name
                    // yields an empty array, and nothing is called.
                    val traceNames: Array<String> = when (flagName) {
                        "record_sdk_launch_trace" -> com.instabug.library.diagnostics.a_2.a
                        "record_sdk_feature_trace" -> com.instabug.library.diagnostics.a_2.b
                        else -> emptyArray()
                    }
                    if (traceNames.isNotEmpty()) {
                        tracesManager.a.a(traceNames)
                    }
                }
            }
            // Types 25 to 27 handle SDK events. Each runs its cache operation inside the shared
            // SDK_EVENTS_LOCK, so adding and removing events never overlap.
            25 -> dispatchRemoveEvents(argument as List<SDKEvent>)
            26 -> addSdkEvent()
            27 -> removeSdkEvents()
            28 -> com.instabug.library.session.i_2.a(target as com.instabug.library.session.i_2, argument as List<Nothing>)
            else -> RatingDialogDetector.startKeyboardDetection(
                target as RatingDialogDetector,
                argument as Activity
            )
        }
    }

    // Removes the synced events only when every one of them has a known key.
    private fun dispatchRemoveEvents(sdkEvents: List<SDKEvent>) {
        // The allow list is fetched again for every event inside all. An empty list passes all, so
        // store.a is called with it. A null allow list counts as a miss. For example, allowed keys
        // a and b let events a and b be removed, while events a and c remove nothing.
        synchronized(SDK_EVENTS_LOCK) {
            val cache = SdkEventsProvider.provideCache()
            val allKnown = sdkEvents.all { event ->
                val keys = cache.filter.allowListSource.getAllowList()
                keys?.contains(event.key) ?: false
            }
            if (allKnown) {
                cache.store.a(sdkEvents)
            }
        }
    }

    private fun addSdkEvent() {
        // The argument is cast before the lock is taken, so a wrong argument type throws without
        // ever locking.
        val sdkEvent = argument as SDKEvent
        synchronized(SDK_EVENTS_LOCK) {
            SdkEventsProvider.provideCache().a(sdkEvent)
        }
    }

    /**
     * The unchecked cast lets any collection through. Its element types are not checked here.
     */
    @Suppress("UNCHECKED_CAST")
    private fun removeSdkEvents() {
        val sdkEvents = argument as Collection<Nothing>
        synchronized(SDK_EVENTS_LOCK) {
            SdkEventsProvider.provideCache().store.b(sdkEvents)
        }
    }

    companion object {
        /**
         * The lock is a string literal. Equal literals are interned on the JVM, so every
         * DispatchTask shares one monitor, as does any other code in the process that locks on the
         * same literal.
         */
        private const val SDK_EVENTS_LOCK = "sdk_events_lock"
    }

}
