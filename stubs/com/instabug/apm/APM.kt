// Stands in for Instabug APM's public API class (APM): the calls an app makes to turn APM on or off and
// to start, end and describe its app flows (each timed when it is made, run in order on the app-flow
// executor), and to start and end custom UI traces on the screen in front (on the main thread). Each call
// goes through the SDK's API checks (ApiCheckRunnable): before Instabug is built, or while it is disabled,
// it is refused and logged under its name.
package com.instabug.apm

import com.instabug.apm.appflow.di.AppFlowServiceLocator
import com.instabug.apm.appflow.di.AppFlowUseCaseProvider
import com.instabug.apm.appflow.di.EndAppFlowUseCaseProvider
import com.instabug.apm.appflow.di.SetFlowAttributeUseCaseProvider
import com.instabug.apm.appflow.model.FlowAttribute
import com.instabug.apm.cache.handler.executiontraces.ExecutionTraceCacheModel
import com.instabug.apm.di.ApmServiceLocator
import com.instabug.apm.handler.executiontraces.ExecutionTraceManager
import com.instabug.apm.handler.uitrace.customuitraces.b
import com.instabug.apm.model.EventTimeMetricCapture
import com.instabug.apm.model.FlowEventModel
import com.instabug.library.tracking.InstabugInternalTrackingDelegate
import com.lorrorex.platform.data.DispatchRunnable
import instabug.apicheck.ApiCheckRunnable
import tracing.CustomTraceRunnable

object APM {

    /** Runs the API call [name] once the SDK's checks pass: inline (mode 1), or on the main thread (mode 0). */
    private fun api(name: String, mode: Int = 1, call: () -> Unit) =
        ApiCheckRunnable({ call() }, "APM.$name", mode).run()

    @JvmStatic
    fun setEnabled(enabled: Boolean) = api("setEnabled") {
        ApmServiceLocator.getApmConfig().setApmEnabled(enabled)
        // Turned off, APM drops the execution traces it kept.
        if (!enabled) ExecutionTraceManager().clearAll()
    }

    @JvmStatic
    fun startFlow(name: String?) = api("startFlow") {
        val event = FlowEventModel(name, EventTimeMetricCapture())
        AppFlowServiceLocator.executor.execute { AppFlowUseCaseProvider().invoke()?.invoke(event) }
    }

    @JvmStatic
    fun endFlow(name: String?) = api("endFlow") {
        val event = FlowEventModel(name, EventTimeMetricCapture())
        AppFlowServiceLocator.executor.execute { EndAppFlowUseCaseProvider().invoke()?.invoke(event) }
    }

    /** Sets [key] of the flow [name] to [value]; a null value removes it. */
    @JvmStatic
    fun setFlowAttribute(name: String?, key: String?, value: String?) = api("setFlowAttribute") {
        val event = FlowEventModel(FlowAttribute(name, key, value), EventTimeMetricCapture())
        AppFlowServiceLocator.executor.execute { SetFlowAttributeUseCaseProvider().invoke()?.invoke(event) }
    }

    internal val customUiTraces by lazy { b() }

    /** Starts the custom UI trace [name] on the screen in front; one still running is ended first. */
    @JvmStatic
    fun startUITrace(name: String) = api("startUITrace", 0) {
        val activity = InstabugInternalTrackingDelegate.getCurrentActivity() ?: return@api
        DispatchRunnable(customUiTraces, name, activity, null, 3).run()
    }

    /** Ends the running custom UI trace and stops its listeners. */
    @JvmStatic
    fun endUITrace() = api("endUITrace", 0) {
        customUiTraces.g(InstabugInternalTrackingDelegate.getCurrentActivity())
        CustomTraceRunnable(customUiTraces, 0).run()
    }

    /** Starts timing a piece of the app's own code (null when refused); [ExecutionTrace.end] keeps it for the session. */
    @JvmStatic
    fun startExecutionTrace(name: String): ExecutionTrace? {
        var trace: ExecutionTrace? = null
        api("startExecutionTrace") { trace = ExecutionTrace(name) }
        return trace
    }

    class ExecutionTrace internal constructor(private val name: String) {
        private val start = EventTimeMetricCapture()
        private val attributes = LinkedHashMap<String, String>()

        fun setAttribute(key: String, value: String) {
            attributes[key] = value
        }

        fun end() = api("ExecutionTrace.end") {
            val duration = EventTimeMetricCapture().getMicroTime() - start.getMicroTime()
            val trace = ExecutionTraceCacheModel(
                name, ApmServiceLocator.getSessionHandler().currentSession()?.id,
                start.getTimestamp(), duration, attributes.toMap()
            )
            // Kept in the session's memory cache and the store, each trimmed to its limit.
            ExecutionTraceManager().apply {
                cache.addTrace(trace)
                store.addTrace(trace)
                trimTraces()
            }
        }
    }
}
