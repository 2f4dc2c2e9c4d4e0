/*
 * Submits each interface call to the ordered executor under the single key sr-monitor-exec, so the
 * logging controller, the store and this monitor's fields are changed from tasks sharing that key.
 * A new session id is stored, and while monitoringEnabled is true it also sets up the directory,
 * starts the logging controller and opens a span in the store. Shutdown stops the logger, waits
 * for the store, then rebuilds the directory with no session id. The garbage collector is queued
 * from the constructor, before any other task.
 */
package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.internal.filestore.OperationScopeBuilder
import com.instabug.library.internal.filestore.CurrentSpanSelector
import com.instabug.library.internal.filestore.g_2
import com.instabug.library.internal.filestore.l_2
import com.instabug.library.internal.filestore.z_2
import com.instabug.library.sessionreplay.configurations.SessionReplayConfigurations
import com.instabug.library.sessionreplay.model.SessionReplayLog
import com.instabug.library.util.extenstions.e_2
import com.instabug.library.util.threading.OrderedExecutorService

internal class SessionReplayMonitor(
    executor: OrderedExecutorService,
    val loggingMonitor: LoggingController,
    val dataStore: MonitoringStore,
    directoryFactory: SessionMonitoringDirectory.SessionMonitoringDirectoryFactory,
    configurationsProvider: SessionReplayConfigurations,
    garbageCollector: MonitoringGarbageCollector,
) : t_2 {
    val executor: OrderedExecutorService = executor

    val directoryFactory: z_2 = directoryFactory

    var errorMessage: String? = null

    var sessionId: String? = null

    /**
     * Read once from the configurations at construction; within this class only a(cached) changes
     * it afterwards, from a queued task.
     */
    var monitoringEnabled: Boolean = configurationsProvider.canMonitor()

    var currentDirectory: SessionMonitoringDirectory? = null

    /**
     * The garbage collector is the first task queued under the monitor key, ahead of any session
     * work submitted after construction.
     */
    init {
        executor.executeKeyed(
            Runnable { garbageCollector() },
            MONITORING_EXECUTOR_KEY
        )
    }

    /**
     * The three no-argument calls differ only in the number passed to SessionReplayStateTask
     * together with this monitor.
     */
    override fun a() {
        executor.executeKeyed(SessionReplayStateTask(0, this), MONITORING_EXECUTOR_KEY)
    }

    override fun c() {
        executor.executeKeyed(SessionReplayStateTask(1, this), MONITORING_EXECUTOR_KEY)
    }

    override fun b() {
        executor.executeKeyed(SessionReplayStateTask(2, this), MONITORING_EXECUTOR_KEY)
    }

    override fun c(configurations: SessionReplayConfigSnapshot) {
        executor.executeKeyed(
            Runnable { loggingMonitor.applyConfigurations(configurations) },
            MONITORING_EXECUTOR_KEY
        )
    }

    override fun b(log: SessionReplayLog, i: Int) {
        executor.executeKeyed(
            Runnable { loggingMonitor.logEvent(log, i) },
            MONITORING_EXECUTOR_KEY
        )
    }

    override fun a(i: Int) {
        executor.executeKeyed(
            Runnable { loggingMonitor.applyFlags(i) },
            MONITORING_EXECUTOR_KEY
        )
    }

    override fun a(error: Throwable?) {
        executor.executeKeyed(
            Runnable { loggingMonitor.recordError(error) },
            MONITORING_EXECUTOR_KEY
        )
    }

    override fun b(sessionId: String) {
        executor.executeKeyed(
            Runnable {
                // A new session: its monitoring starts while monitoring is on.
                this.sessionId = sessionId
                // When monitoring is off the id is still stored, but no directory, logger session
                // or span is created for it.
                if (monitoringEnabled) initializeComponents(sessionId)
            },
            MONITORING_EXECUTOR_KEY
        )
    }

    /**
     * Only the flag changes: a session that is already running is neither stopped nor started by
     * this call.
     */
    override fun a(cached: Boolean) {
        executor.executeKeyed(
            Runnable { monitoringEnabled = cached },
            MONITORING_EXECUTOR_KEY
        )
    }

    fun initializeComponents(sessionId: String) {
        e_2.b(
            "[Monitoring] Initializing monitoring components",
            "IBG-SR"
        )
        // The id must be set before invoke, because invoke reads it to build the directory whose
        // current folder is this session's.
        directoryFactory.a(sessionId)
        currentDirectory = directoryFactory.invoke() as SessionMonitoringDirectory?
        loggingMonitor.startSession(sessionId)
        // Throws when the factory gives no directory, as happens when the context or the root
        // directory is missing; by then the logging controller has already started the session.
        val directory = currentDirectory ?: throw IllegalArgumentException("Required value was null.")
        OperationScopeBuilder(l_2())
            .onSpan(CurrentSpanSelector())
            .buildAndExecute(directory)
        dataStore.startSpan(sessionId)
    }

    fun shutdownComponents() {
        e_2.b(
            "[Monitoring] Shutting down monitoring components",
            "IBG-SR"
        )
        loggingMonitor.shutdown()
        // Blocks on the store's shutdown future, so the store's work ends before the directory is
        // rebuilt below.
        dataStore.shutdown().get()

        // Clearing the id makes the rebuilt directory's a() return null, so no session folder is
        // current; if the factory returns null, the method ends without running anything more.
        directoryFactory.a(null)
        currentDirectory = directoryFactory.invoke() as SessionMonitoringDirectory?

        val directory = currentDirectory ?: return
        g_2().invoke(directory)
    }

    private companion object {
        const val MONITORING_EXECUTOR_KEY = "sr-monitor-exec"
    }
}
