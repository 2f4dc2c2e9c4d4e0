// Stands in for Instabug APM's UI-hang record of one UI trace: the frames that took longer than the
// hang threshold, how many and how long in all.
package com.instabug.apm.cache.model

class g_2 {
    @Volatile var hangCount: Int = 0
        private set
    @Volatile var hangDurationMillis: Long = 0L
        private set

    /** A frame drawn [sinceLastMillis] after the one before: a hang when over [thresholdMillis]. */
    fun onFrame(sinceLastMillis: Long, thresholdMillis: Long) {
        if (sinceLastMillis > thresholdMillis) {
            hangCount++
            hangDurationMillis += sinceLastMillis
        }
    }
}
