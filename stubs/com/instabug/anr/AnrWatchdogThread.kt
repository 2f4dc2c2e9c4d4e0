// Stands in for Instabug's foreground ANR watchdog: a thread that runs MultiTaskRunnable case 0
// (polling the process error state every 500 ms) until stopped or interrupted.
package com.instabug.anr

import com.instabug.anr.model.AnrIncident

class AnrWatchdogThread(@JvmField val callback: Callback?) : Thread("IBG-AnrWatchdog") {

    @Volatile
    @JvmField
    var stopped: Boolean = false

    @Volatile
    @JvmField
    var anrReported: Boolean = false

    override fun run() {
        MultiTaskRunnable(this, 0).run()
    }

    fun stopWatching() {
        stopped = true
        interrupt()
    }

    fun interface Callback {
        fun onAnrCaptured(anr: AnrIncident)
    }
}
