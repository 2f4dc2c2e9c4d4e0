// Stands in for Instabug's crash reporting plugin, which the plugin registry creates by name when
// Instabug is built: it catches uncaught exceptions (kept as early crashes until sent), and runs
// the crash features as delegates (the ANR watchdog, background ANRs, early crashes, fatal hangs),
// handing them the SDK's lifecycle and core events.
package com.instabug.crash

import android.content.Context
import android.util.Log
import app.tasks.DispatchTask
import com.instabug.anr.MultiTaskRunnable
import com.instabug.commons.PluginDelegate
import com.instabug.commons.di.CommonsLocator
import com.instabug.commons.diagnostics.configurations.CrashDiagnosticsConfigurator
import com.instabug.commons.diagnostics.di.DiagnosticsLocator
import com.instabug.commons.diagnostics.event.CalibrationDiagnosticEvent
import com.instabug.commons.logging.logVerbose
import com.instabug.commons.logging.reportIfFailed
import com.instabug.commons.models.Incident
import com.instabug.commons.threading.ThreadsParser
import com.instabug.crash.diagnostics.CrashIncidentType
import com.instabug.crash.models.Crash
import com.instabug.crash.utils.CrashReportingUtility
import com.instabug.early_crash.di.EarlyCrashStore
import com.instabug.early_crash.model.CrashJsonMapper
import com.instabug.early_crash.threading.OperationRunner
import com.instabug.library.Instabug
import com.instabug.library.ReproConfigurations
import com.instabug.library.core.InstabugCore
import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventSubscriber
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.core.eventbus.eventpublisher.IBGDisposable
import com.instabug.library.core.plugin.Plugin
import com.instabug.library.model.State
import com.instabug.library.util.threading.PoolProvider
import org.json.JSONObject

class CrashPlugin : Plugin() {

    /** The crash features, made by class name like the SDK's plugins; one missing from the build is skipped. */
    val delegates: List<PluginDelegate> by lazy {
        DELEGATES.mapNotNull { name ->
            runCatching { Class.forName(name).getDeclaredConstructor().newInstance() as PluginDelegate }
                .onFailure { logVerbose("$name is not in this build") }
                .getOrNull()
        }
    }

    private var subscription: IBGDisposable? = null

    /** The repro configurations the SDK last handed the crash reports (DispatchTask 12). */
    @Volatile
    var reproConfigurations: ReproConfigurations? = null

    override fun init(context: Context) {
        delegates.forEach { it.init(context) }
        // The crash settings, the crash handler in front, and the crashes kept earlier sent.
        DispatchTask(13, context, b()).run()
    }

    override fun applyReproConfigurations(configurations: ReproConfigurations) {
        PoolProvider.postTask(DispatchTask(12, this, configurations))
    }

    override fun start(context: Context) {
        MultiTaskRunnable(this, 12).run()
        delegates.forEach { it.start(context) }
    }

    override fun wake() = delegates.forEach { it.wake() }

    override fun sleep() = delegates.forEach { it.sleep() }

    override fun stop() {
        delegates.forEach { it.stop() }
        subscription?.dispose()
        subscription = null
    }

    @Synchronized
    fun subscribeOnSDKEvents() {
        if (subscription == null) subscription = IBGCoreEventSubscriber.subscribe(::handleSdkCoreEvent)
    }

    fun handleSdkCoreEvent(event: IBGSdkCoreEvent) {
        if (event is IBGSdkCoreEvent.FeaturesFetched) CrashDiagnosticsConfigurator().handleConfiguration(event.response)
        delegates.forEach { it.handleSdkCoreEvent(event) }
        // Crash reporting turned off: the sessions' crash directories go.
        if (event is IBGSdkCoreEvent.FeaturesFetched && !CrashReportingUtility.isCrashReportingEnabled()) {
            PoolProvider.postIOTask(MultiTaskRunnable(CommonsLocator.getSessionsCacheDirectory(), 10))
        }
    }

    companion object {
        @JvmStatic
        fun a(plugin: CrashPlugin, configurations: ReproConfigurations) {
            plugin.reproConfigurations = configurations
        }

        private val DELEGATES = listOf(
            "com.instabug.anr.AnrPlugin",
            "com.instabug.bganr.BackgroundAnrPlugin",
            "com.instabug.early_crash.EarlyCrashPlugin",
            "com.instabug.fatalhangs.FatalHangsManager"
        )
    }

    /** Keeps an uncaught exception as an early crash (sent on the next start), then passes it on. */
    class CrashHandler(private val previous: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {
        override fun uncaughtException(thread: Thread, error: Throwable) {
            runCatching {
                if (CrashReportingUtility.isCrashReportingEnabled()) store(thread, error)
            }.let { reportIfFailed("Couldn't keep the uncaught exception", it, false) }
            previous?.uncaughtException(thread, error)
        }

        private fun store(thread: Thread, error: Throwable) {
            val context = Instabug.getApplicationContext() ?: return
            val id = System.currentTimeMillis()
            val stack = Log.getStackTraceString(error)
            val message = JSONObject().put(
                "error", JSONObject()
                    .put("name", error.javaClass.name)
                    .put("message", error.message)
                    .put("stackTrace", stack)
            )
            val crash = Crash(id.toString(), message.toString(), Incident.Type.CRASH, State.getState(context))
            crash.threadsDetails = ThreadsParser(
                ThreadsParser.ThreadParsingStrategy.Default,
                ThreadsParser.ErrorParsingStrategy.Custom("${error.javaClass.name}: ${error.message}", stack),
                thread,
                100
            ).threadsJson.toString()
            EarlyCrashStore.crashCache.insertCrash(id, CrashJsonMapper().map(crash), OperationRunner.inlineRunner)
            InstabugCore.getRunningSession()?.let {
                CommonsLocator.getSessionIncidentsRepository().insertIncident(it.id, id.toString(), Incident.Type.CRASH)
            }
            DiagnosticsLocator.getReporter().report(CalibrationDiagnosticEvent(CrashIncidentType(), "captured"))
        }
    }
}
