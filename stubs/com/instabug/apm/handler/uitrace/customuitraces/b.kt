// Stands in for the Instabug APM SDK's handler of custom UI traces (traces the app starts and ends by
// name). Members under the letters its callers use: DispatchRunnable kind 3 starts a trace,
// CustomTraceRunnable registers (h(), i.a) or unregisters (j.b, i.b) its listeners; an ended trace is
// stored in apm_ui_traces and counted in its session like an automatic one.
package com.instabug.apm.handler.uitrace.customuitraces

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.PowerManager
import android.view.Choreographer
import com.instabug.apm.cache.model.UiTraceRecord
import com.instabug.apm.di.ApmServiceLocator
import com.instabug.apm.logger.internal.InternalLogger
import com.instabug.library.Instabug
import java.util.concurrent.CopyOnWriteArraySet

class b(
    @JvmField val c_3: InternalLogger = ApmServiceLocator.getApmLogger()
) {
    /** Reads the screen's state at a trace's start. */
    class DeviceInfo {
        /** The screen's name. */
        fun b(activity: Activity): String = activity.javaClass.simpleName

        /** The screen's orientation. */
        fun a(activity: Activity): String =
            if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) "landscape" else "portrait"

        /** The display's refresh rate, frames per second. */
        fun a_6(activity: Activity): Int = activity.windowManager.defaultDisplay.refreshRate.toInt()
    }

    /** The device's power state. */
    class PowerState {
        /** Whether the device is in power-save mode. */
        fun y(): Boolean {
            val context: Context = Instabug.getApplicationContext() ?: return false
            return context.getSystemService(PowerManager::class.java)?.isPowerSaveMode ?: false
        }
    }

    /** The handlers listening (to activities, to sessions) while a trace can run. */
    class Listeners {
        val registered = CopyOnWriteArraySet<b>()
        fun a(handler: b) { registered.add(handler) }
        fun b(handler: b) { registered.remove(handler) }
    }

    /** Counts the frames drawn while a trace runs; b is the last frame's time (-1 before the first). */
    inner class FrameCounter(@JvmField val a: Choreographer) : Choreographer.FrameCallback {
        @JvmField var b: Long = -1L

        override fun doFrame(frameTimeNanos: Long) {
            val trace = f ?: return
            if (b != -1L) trace.frames++
            b = frameTimeNanos
            a.postFrameCallback(this)
        }
    }

    @JvmField val a = DeviceInfo()
    @JvmField val b_3 = PowerState()
    @JvmField val i = Listeners()
    @JvmField val j = Listeners()
    @JvmField val d: FrameCounter? = runCatching { FrameCounter(Choreographer.getInstance()) }.getOrNull()

    /** Whether the device was in power-save mode when the trace started. */
    @JvmField var k: Boolean = false

    /** The running trace. */
    @JvmField var f: UiTraceRecord? = null

    /** The running trace's name. */
    fun a(): String? = f?.c

    /** Listens to sessions while traces can run. */
    fun h() {
        j.a(this)
    }

    /** Ends the running trace (its screen is [activity]). */
    fun g(activity: Activity?) {
        val trace = f ?: return
        d?.let { it.a.removeFrameCallback(it) }
        trace.endTime = System.currentTimeMillis()
        f = null
        c_3.logInfo("Custom UI Trace \"${trace.c}\" has ended.")
        ApmServiceLocator.getThreadPoolExecutor("ui_trace_thread_executor").execute { store(trace) }
    }

    /** Keeps the ended [trace] for its session, which keeps its newest traces up to the limit. */
    private fun store(trace: UiTraceRecord) {
        val sessionId = trace.sessionId ?: return
        val traces = ApmServiceLocator.getUiTraceCacheHandler()
        if (traces.insert(trace) == -1L) return
        val sessions = ApmServiceLocator.getSessionCacheHandler()
        sessions.markSessionHasUiTraces(sessionId)
        val dropped = traces.trimToLimit(ApmServiceLocator.getApmConfig().getUiTracesLimitPerSession(), sessionId)
        if (dropped > 0) sessions.addDroppedUiTraces(dropped, sessionId)
    }
}
