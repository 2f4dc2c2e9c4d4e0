// Stands in for Instabug APM's plugin (APMPlugin), which the core's plugin registry creates by name when
// the app builds Instabug. It sets up APM's parts and starts them: app flows (with the app state and
// session listeners and their setup task), compose spans, app-launch timing, automatic UI traces and fragment spans on the activity callbacks and, once an
// activity brings the app to the foreground, the APM session; the backend's "apm" features set them.
package com.instabug.apm

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.apm.tasks.AppFlowTask
import com.instabug.apm.appflow.di.AppFlowServiceLocator
import com.instabug.apm.appflow.di.createAppFlowManager
import com.instabug.apm.appflow.manager.AppFlowManager
import com.instabug.apm.compose.compose_spans.ComposeSpansServiceLocator
import com.instabug.apm.compose.compose_spans.configuration.ComposeConfigurationHandler
import com.instabug.apm.di.ApmServiceLocator
import com.instabug.apm.di.AppStateProvider
import com.instabug.apm.fragment.FragmentSpansRecorder
import com.instabug.apm.handler.executiontraces.ExecutionTraceManager
import com.instabug.apm.handler.uitrace.UiTraceHandler
import com.instabug.apm.handler.uitrace.automatictraces.AutomaticUiTraceHandler
import com.instabug.apm.util.powermanagement.PowerModeProvider
import com.instabug.apm.util.powermanagement.PowerSaveListener
import com.instabug.apm.lifecycle.AppLaunchController
import com.instabug.apm.lifecycle.AppLaunchLifecycleCallbacks
import com.instabug.apm.lifecycle.DefaultAppLaunchModelFactory
import com.instabug.apm.model.EventTimeMetricCapture
import com.instabug.apm.webview.dispatch.WebViewDispatchRegistry
import com.instabug.apm.webview.webview_trace.configuration.WebViewConfigurationParser
import com.instabug.apm.webview.webview_trace.configuration.WebViewTraceConfigStore
import com.instabug.library.core.InstabugCore
import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventSubscriber
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.core.eventbus.eventpublisher.IBGDisposable
import com.instabug.library.core.plugin.Plugin
import com.instabug.library.util.LimitConstraintsApplierImpl
import com.instabug.library.util.threading.PoolProvider
import com.torriria.wallet.utils.debug.MaintenanceTask
import org.json.JSONObject
import com.instabug.library.tracking.InstabugInternalTrackingDelegate

class APMPlugin : Plugin() {

    private var appFlowManager: AppFlowManager? = null
    private var appLaunchCallbacks: AppLaunchLifecycleCallbacks? = null
    /** The activity callbacks of automatic UI traces. */
    var uiTraceCallbacks: UiTraceHandler? = null
        private set

    override fun init(context: Context) {
        val created = EventTimeMetricCapture()
        ApmServiceLocator.init(context)
        AppFlowServiceLocator.reset()
        val application = context.applicationContext as? Application ?: return
        InstabugInternalTrackingDelegate.init(application)
        // Launch timing starts with the application, so it is set up here rather than in start.
        val controller = AppLaunchController(AppStateProvider { startedInBackground() }, true, DefaultAppLaunchModelFactory())
        val callbacks = AppLaunchLifecycleCallbacks(controller, ApmServiceLocator.getThreadPoolExecutor("app_launch"))
        callbacks.onAppCreated(created)
        // The session starter comes first, so a launch finds the session it belongs to.
        application.registerActivityLifecycleCallbacks(sessionStarter)
        application.registerActivityLifecycleCallbacks(callbacks)
        ApmServiceLocator.registry().registerSessionStartListener(callbacks)
        appLaunchCallbacks = callbacks
        // Automatic UI traces: each screen's trace starts when it shows and ends when it goes.
        val uiTraces = AutomaticUiTraceHandler(ApmServiceLocator.getApmConfig().getUiHangThreshold(), PowerSaveListener(application), PowerModeProvider(application), null, null)
        uiTraceCallbacks = UiTraceHandler(uiTraces, ApmServiceLocator.getThreadPoolExecutor("ui_trace_lifecycle")).also { application.registerActivityLifecycleCallbacks(it) }
        // WebViews attached while a screen shows are traced for its UI trace.
        WebViewDispatchRegistry.start { uiTraces.currentTrace?.id?.takeIf { it != -1L } }
    }

    override fun start(context: Context) {
        val manager = createAppFlowManager().also { appFlowManager = it }
        AppFlowServiceLocator.appStateDispatcher.subscribe()
        AppFlowTask(manager, 0).run()
        manager.executeSetupTask()
        ComposeSpansServiceLocator.getController()?.start()
        // APM's stores are trimmed to their limits (MaintenanceTask 3)
        PoolProvider.postIOTask(MaintenanceTask(3))
        featuresSubscription?.dispose()
        featuresSubscription = IBGCoreEventSubscriber.subscribe { event ->
            if (event is IBGSdkCoreEvent.FeaturesFetched) onFeaturesFetched(event.response)
            if (event is IBGSdkCoreEvent.V3Session.V3SessionStarted) startSession(event.sessionId)
            if (event == IBGSdkCoreEvent.V3Session.V3SessionFinished) ApmServiceLocator.getSessionHandler().endSession()
        }
    }

    override fun stop() {
        (ApmServiceLocator.getContext()?.applicationContext as? Application)?.let { application ->
            appLaunchCallbacks?.let { application.unregisterActivityLifecycleCallbacks(it) }
            uiTraceCallbacks?.let { application.unregisterActivityLifecycleCallbacks(it) }
            application.unregisterActivityLifecycleCallbacks(sessionStarter)
        }
        appLaunchCallbacks = null
    }

    /** The backend's "apm" features: APM's, app flows', compose spans' and WebView traces' settings. */
    private fun onFeaturesFetched(response: String) {
        val apm = runCatching { JSONObject(response).optJSONObject("apm") }.getOrNull() ?: return
        val config = ApmServiceLocator.getApmConfig()
        config.applyFeatures(apm)
        AppFlowServiceLocator.configurations.apply(apm.optJSONObject("app_flows"))
        ComposeSpansServiceLocator.getConfigurations()?.let { ComposeConfigurationHandler(it).parse(apm) }
        ComposeSpansServiceLocator.getController()?.start()
        ApmServiceLocator.getDefaultPreferencesPropertyFactory()?.let { factory ->
            WebViewConfigurationParser(WebViewTraceConfigStore(config, LimitConstraintsApplierImpl(), factory)).parse(apm)
            WebViewDispatchRegistry.onConfigurationChanged()
        }
        onAppFlowsStateChanged()
    }

    /** App flows turned on or off (by the backend): their listeners follow, and what was stored goes when off. */
    fun onAppFlowsStateChanged() {
        appFlowManager?.let { AppFlowServiceLocator.executor.execute(AppFlowTask(it, 1)) }
    }

    /** The core session [coreSessionId] started: APM's session is its own from now on. */
    fun startSession(coreSessionId: String) {
        ApmServiceLocator.getSessionHandler().onCoreSessionStarted(coreSessionId)
    }

    /**
     * An activity brings the app to the foreground: the session starts (the launch's first with this
     * launch's app-flow clean-up) with the SDK's running session, or ahead of it, joining it when it starts.
     */
    /** Whether this launch's first session started (its app-flow clean-up ran). */
    private var launchStarted = false

    private val sessionStarter = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityStarted(activity: Activity) {
            if (ApmServiceLocator.getSessionHandler().currentSession() != null) return
            InstabugCore.getRunningSession()?.let { startSession(it.id) } ?: ApmServiceLocator.getSessionHandler().startSessionAhead()
            if (launchStarted) return
            launchStarted = true
            appFlowManager?.let { AppFlowServiceLocator.executor.execute(AppFlowTask(it, 2)) }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = FragmentSpansRecorder.register(activity)
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    private fun startedInBackground(): Boolean = runCatching {
        val info = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(info)
        info.importance > ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
    }.getOrDefault(false)

    companion object {
        /** The features subscription of the plugin that started last (one at a time, as there is one SDK). */
        private var featuresSubscription: IBGDisposable? = null

        /** Trims APM's stores to their limits (the maintenance task's APM step). */
        @JvmStatic
        fun a() {
            ExecutionTraceManager().trimTraces()
        }
    }
}
