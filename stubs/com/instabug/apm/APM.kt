// Stands in for Instabug APM's public API class (APM): the calls an app makes to turn APM on or off and
// to start, end and describe its app flows (each timed when it is made, run in order on the app-flow
// executor), and to start and end custom UI traces on the screen in front (on the main thread).
package com.instabug.apm

import com.instabug.apm.appflow.di.AppFlowServiceLocator
import com.instabug.apm.appflow.di.AppFlowUseCaseProvider
import com.instabug.apm.appflow.di.EndAppFlowUseCaseProvider
import com.instabug.apm.appflow.di.SetFlowAttributeUseCaseProvider
import com.instabug.apm.appflow.model.FlowAttribute
import com.instabug.apm.cache.handler.executiontraces.ExecutionTraceCacheModel
import com.instabug.apm.di.ApmServiceLocator
import com.instabug.apm.handler.uitrace.customuitraces.b
import com.instabug.apm.model.EventTimeMetricCapture
import com.instabug.apm.model.FlowEventModel
import com.instabug.library.tracking.InstabugInternalTrackingDelegate
import com.instabug.library.util.threading.PoolProvider
import com.lorrorex.platform.data.DispatchRunnable
import tracing.CustomTraceRunnable

object APM {

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        ApmServiceLocator.getApmConfig().setApmEnabled(enabled)
    }

    @JvmStatic
    fun startFlow(name: String?) {
        val event = FlowEventModel(name, EventTimeMetricCapture())
        AppFlowServiceLocator.executor.execute { AppFlowUseCaseProvider().invoke()?.invoke(event) }
    }

    @JvmStatic
    fun endFlow(name: String?) {
        val event = FlowEventModel(name, EventTimeMetricCapture())
        AppFlowServiceLocator.executor.execute { EndAppFlowUseCaseProvider().invoke()?.invoke(event) }
    }

    /** Sets [key] of the flow [name] to [value]; a null value removes it. */
    @JvmStatic
    fun setFlowAttribute(name: String?, key: String?, value: String?) {
        val event = FlowEventModel(FlowAttribute(name, key, value), EventTimeMetricCapture())
        AppFlowServiceLocator.executor.execute { SetFlowAttributeUseCaseProvider().invoke()?.invoke(event) }
    }

    internal val customUiTraces by lazy { b() }

    /** Starts the custom UI trace [name] on the screen in front; one still running is ended first. */
    @JvmStatic
    fun startUITrace(name: String) {
        val activity = InstabugInternalTrackingDelegate.getCurrentActivity() ?: return
        PoolProvider.postMainThreadTask(DispatchRunnable(customUiTraces, name, activity, null, 3))
    }

    /** Ends the running custom UI trace and stops its listeners. */
    @JvmStatic
    fun endUITrace() {
        PoolProvider.postMainThreadTask {
            customUiTraces.g(InstabugInternalTrackingDelegate.getCurrentActivity())
            CustomTraceRunnable(customUiTraces, 0).run()
        }
    }

    /** Starts timing a piece of the app's own code; [ExecutionTrace.end] keeps it for the session. */
    @JvmStatic
    fun startExecutionTrace(name: String): ExecutionTrace = ExecutionTrace(name)

    class ExecutionTrace internal constructor(private val name: String) {
        private val start = EventTimeMetricCapture()
        private val attributes = LinkedHashMap<String, String>()

        fun setAttribute(key: String, value: String) {
            attributes[key] = value
        }

        fun end() {
            val duration = EventTimeMetricCapture().getMicroTime() - start.getMicroTime()
            val trace = ExecutionTraceCacheModel(
                name, ApmServiceLocator.getSessionHandler().currentSession()?.id,
                start.getTimestamp(), duration, attributes.toMap()
            )
            ApmServiceLocator.initExecutionTraceDependencies()
            ApmServiceLocator.executionTraceCache?.addTrace(trace)
            ApmServiceLocator.getExecutionTraceStore().addTrace(trace)
        }
    }
}
