package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.util.extenstions.ExtensionsLogger

/**
 * Mode 0 ends the session, mode 1 cleans the store, and any other mode handles Session Replay
 * being disabled.
 */
internal class SessionReplayStateTask(private val mode: Int, private val monitor: SessionReplayMonitor): Runnable {

    override fun run() {
        when(mode) {
            0 -> {
                ExtensionsLogger.logVerbose("[Monitoring] Session ended", "IBG-SR")
                monitor.sessionId = null
                // sessionId is cleared in every case. The directory reset and purge happen only
                // while monitoring is enabled; the executor is shared and stays up.
                monitor.takeIf { it.monitoringEnabled }?.let { monitor ->
                    monitor.directoryFactory.a(null)
                    monitor.currentDirectory = monitor.directoryFactory() as SessionMonitoringDirectory?
                    monitor.dataStore.purgeStore()
                }
            }
            1 -> {
                ExtensionsLogger.logVerbose("[Monitoring] Cleansing monitoring data", "IBG-SR")
                monitor.dataStore.clearStore()
            }
            else -> {
                ExtensionsLogger.logVerbose("[Monitoring] SR got disabled", "IBG-SR")
                monitor.sessionId = null
                monitor.shutdownComponents()
            }
        }
    }
}
