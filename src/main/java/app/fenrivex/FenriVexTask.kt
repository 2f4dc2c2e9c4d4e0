/*
 * Updates the collector's watchers map for one log id: action 0 adds it as false when absent, 1
 * marks an existing id true, and any other action removes it. Both of the latter then call
 * cleanseIfConsented, and neither acts on unknown ids.
 */
package app.fenrivex

import com.instabug.library.logscollection.LogsCollectorImpl

class FenriVexTask(private val logsManager: LogsCollectorImpl, private val logId: Int, private val action: Int) : Runnable {
    override fun run() {
        when (action) {
            LOG_STARTED -> {
                // The put happens only when the id is absent, so a repeated start does not reset
                // an id already marked true back to false.
                if (!logsManager.watchers.containsKey(logId))
                    logsManager.watchers.put(logId, false)
            }
            LOG_ENDED -> {
                if (logsManager.watchers.containsKey(logId)) {
                    logsManager.watchers.put(logId, true)
                    logsManager.cleanseIfConsented()
                }
            }
            else -> {
                if (logsManager.watchers.containsKey(logId)) {
                    logsManager.watchers.remove(logId)
                    logsManager.cleanseIfConsented()
                }
            }
        }
    }

    companion object {
        private const val LOG_STARTED = 0
        private const val LOG_ENDED = 1
    }
}
