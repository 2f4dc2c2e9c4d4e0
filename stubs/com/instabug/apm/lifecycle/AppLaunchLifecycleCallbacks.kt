// Stands in for Instabug APM's app-launch lifecycle observer (the first commit's `lifecycle.d_2`): it
// times the stages of each launch from the activity callbacks (AppLaunchTask records them), tells a
// cold, warm or hot launch apart, and stores the launch for the APM session (kept pending until one
// starts).
package com.instabug.apm.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.tasks.DispatchTask
import com.instabug.apm.cache.model.AppLaunchCacheModel
import com.instabug.apm.di.ApmServiceLocator
import com.instabug.apm.handler.applaunch.AppLaunchManager
import com.instabug.apm.handler.session.SessionStartListener
import com.instabug.apm.model.EventTimeMetricCapture
import com.instabug.apm.model.LaunchStage
import com.instabug.apm.model.LaunchStageTime
import com.instabug.library.model.common.Session
import java.util.WeakHashMap
import java.util.concurrent.Executor

class AppLaunchLifecycleCallbacks(
    private val controller: AppLaunchController,
    private val executor: Executor,
    private val modelFactory: AppLaunchModelFactory = DefaultAppLaunchModelFactory()
) : Application.ActivityLifecycleCallbacks, SessionStartListener {

    private val captures = WeakHashMap<Activity, EventTimeMetricCapture>()
    private var startedActivities = 0
    private var createdSinceBackground = false

    /** A launch measured before any APM session started. */
    @Volatile
    var pendingLaunch: AppLaunchCacheModel? = null

    /** The application's creation is the first stage of a cold launch. */
    fun onAppCreated(capture: EventTimeMetricCapture) {
        controller.appLaunchDataRepository.appLaunchStages[LaunchStage.APP_CREATION] =
            LaunchStageTime(4, capture.startTime, capture.endTime, null)
    }

    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        captures[activity] = EventTimeMetricCapture()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityPostCreated(activity: Activity, savedInstanceState: Bundle?) {
        val capture = captures.remove(activity) ?: return
        capture.end()
        if (startedActivities == 0) {
            createdSinceBackground = true
            executor.execute(AppLaunchTask(0, controller, capture, activity, 1))
        }
    }

    override fun onActivityPreStarted(activity: Activity) {
        captures[activity] = EventTimeMetricCapture()
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityPostStarted(activity: Activity) {
        val capture = captures.remove(activity) ?: return
        capture.end()
        if (startedActivities++ > 0) return
        val repository = controller.appLaunchDataRepository
        val type = when {
            repository.isColdLaunch && repository.isAppStartedInForeground -> "cold"
            createdSinceBackground -> "warm"
            else -> "hot"
        }
        createdSinceBackground = false
        executor.execute(AppLaunchTask(1, controller, capture, activity, 0))
        val screenName = activity.javaClass.simpleName
        executor.execute {
            modelFactory.createAppLaunchModel(screenName, type, repository)?.let(::store)
        }
    }

    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        if (startedActivities > 0 && --startedActivities == 0) {
            // In the background: the next launch measures its own stages.
            executor.execute { controller.appLaunchDataRepository.appLaunchStages.clear() }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    private fun store(launch: AppLaunchCacheModel) {
        val session = ApmServiceLocator.getSessionHandler().currentSession()
        if (session == null) {
            pendingLaunch = launch
        } else {
            AppLaunchManager().insertAppLaunch(session.id, launch)
        }
    }

    /** A launch measured before the session is stored with it, once. */
    override fun onNewSessionStarted(runningSession: Session, session: Session?) {
        executor.execute(DispatchTask(2, this, runningSession))
    }
}
