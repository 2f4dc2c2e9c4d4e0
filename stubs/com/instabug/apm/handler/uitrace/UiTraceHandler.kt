// Stands in for Instabug APM's UiTraceHandler: the activity callbacks of automatic UI traces. Each
// screen's lifecycle step is recorded (through TraceActionRunnable) on the delegate registered for its
// name: the trace starts when the screen shows and ends when it goes (its WebViews' traces with it).
package com.instabug.apm.handler.uitrace

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.instabug.apm.handler.uitrace.automatictraces.AutomaticUiTraceDelegate
import com.instabug.apm.model.EventTimeMetricCapture
import com.instabug.apm.webview.dispatch.WebViewDispatchRegistry
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

class UiTraceHandler(
    private val automaticTraces: AutomaticUiTraceDelegate,
    private val executor: Executor
) : Application.ActivityLifecycleCallbacks {

    /** The delegate of each screen shown now, by screen name. */
    @JvmField
    val delegates: MutableMap<String, AutomaticUiTraceDelegate> = ConcurrentHashMap()

    /** [activity] went through lifecycle [status] (2 created .. 8 destroyed) at [capture]. */
    fun record(activity: Activity, status: Int, capture: EventTimeMetricCapture) {
        val name = getScreenName(activity)
        when (status) {
            2 -> {
                delegates[name] = automaticTraces
                automaticTraces.startUiLoading(System.identityHashCode(activity), capture)
            }
            4 -> delegates[name]?.recordTrace(
                activity, name, activity.title?.toString(),
                TimeUnit.MICROSECONDS.toMillis(capture.timestamp), capture.nanoTime
            )
            5 -> delegates[name]?.let {
                it.stopUiHangDetection()
                WebViewDispatchRegistry.onUiTraceEnding()
                it.endTrace(name)
            }
            8 -> delegates.remove(name)
        }
    }

    private fun post(type: Int, activity: Activity) {
        executor.execute(TraceActionRunnable(type, activity, this, EventTimeMetricCapture()))
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = post(2, activity)
    override fun onActivityStarted(activity: Activity) = post(4, activity)
    override fun onActivityResumed(activity: Activity) = post(6, activity)
    override fun onActivityPostResumed(activity: Activity) = post(1, activity)
    override fun onActivityPaused(activity: Activity) = post(5, activity)
    override fun onActivityStopped(activity: Activity) = post(0, activity)
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) = post(3, activity)

    companion object {
        @JvmStatic
        fun getScreenName(activity: Activity): String = activity.javaClass.simpleName
    }
}
