// Stands in for Instabug APM's plugin (APMPlugin), which the core's plugin registry creates by name when
// the app builds Instabug. It sets up APM's parts and starts them: the APM session, app flows (with the
// app state and session listeners and their setup task) and app-launch timing on the activity
// callbacks.
package com.instabug.apm

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import app.apm.tasks.AppFlowTask
import com.instabug.apm.appflow.di.AppFlowServiceLocator
import com.instabug.apm.appflow.di.createAppFlowManager
import com.instabug.apm.appflow.manager.AppFlowManager
import com.instabug.apm.di.ApmServiceLocator
import com.instabug.apm.di.AppStateProvider
import com.instabug.apm.lifecycle.AppLaunchController
import com.instabug.apm.lifecycle.AppLaunchLifecycleCallbacks
import com.instabug.apm.lifecycle.DefaultAppLaunchModelFactory
import com.instabug.apm.model.EventTimeMetricCapture
import com.instabug.library.core.plugin.Plugin
import com.instabug.library.internal.storage.cache.db.DatabaseManager
import com.instabug.library.tracking.InstabugInternalTrackingDelegate
import java.util.UUID

class APMPlugin : Plugin() {

    private var appFlowManager: AppFlowManager? = null
    private var appLaunchCallbacks: AppLaunchLifecycleCallbacks? = null

    override fun init(context: Context) {
        val created = EventTimeMetricCapture()
        // APM keeps its data in the SDK's database, opened here when nothing opened it before.
        if (ApmServiceLocator.getDatabaseManager() == null) DatabaseManager.init(context)
        ApmServiceLocator.init(context)
        AppFlowServiceLocator.reset()
        val application = context.applicationContext as? Application ?: return
        InstabugInternalTrackingDelegate.init(application)
        // Launch timing starts with the application, so it is set up here rather than in start.
        val controller = AppLaunchController(AppStateProvider { startedInBackground() }, true, DefaultAppLaunchModelFactory())
        val callbacks = AppLaunchLifecycleCallbacks(controller, ApmServiceLocator.getThreadPoolExecutor("app_launch"))
        callbacks.onAppCreated(created)
        application.registerActivityLifecycleCallbacks(callbacks)
        ApmServiceLocator.registry().registerSessionStartListener(callbacks)
        appLaunchCallbacks = callbacks
    }

    override fun start(context: Context) {
        val manager = createAppFlowManager().also { appFlowManager = it }
        AppFlowServiceLocator.appStateDispatcher.subscribe()
        AppFlowTask(manager, 0).run()
        manager.executeSetupTask()
        AppFlowServiceLocator.executor.execute(AppFlowTask(manager, 2))
        startSession(UUID.randomUUID().toString())
    }

    override fun stop() {
        (ApmServiceLocator.getContext()?.applicationContext as? Application)?.let { application ->
            appLaunchCallbacks?.let { application.unregisterActivityLifecycleCallbacks(it) }
        }
        appLaunchCallbacks = null
    }

    /** App flows turned on or off (by the backend): their listeners follow, and what was stored goes when off. */
    fun onAppFlowsStateChanged() {
        appFlowManager?.let { AppFlowServiceLocator.executor.execute(AppFlowTask(it, 1)) }
    }

    /** The APM session of the core session [coreSessionId] starts. */
    fun startSession(coreSessionId: String) {
        ApmServiceLocator.getSessionHandler().startSession(coreSessionId)
    }

    private fun startedInBackground(): Boolean = runCatching {
        val info = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(info)
        info.importance > ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
    }.getOrDefault(false)

    companion object {
        /** Trims APM's stores to their limits (the maintenance task's APM step). */
        @JvmStatic
        fun a() {
            ApmServiceLocator.getExecutionTraceStore().trimTraces()
        }
    }
}
