// Stands in for Instabug's crash sync settings: the rate limit the backend set (the time until
// which no crash may be sent) and the times of the last request and the last successful sync.
package com.instabug.crash.settings

import com.instabug.commons.preferences.preferencesProperty
import com.instabug.library.util.TimeUtils

class a_2 {
    private var limitedUntil: Long by preferencesProperty("crashes_rate_limited_until" to 0L)
    private var lastRequestStartedAt: Long by preferencesProperty("crashes_last_request_started_at" to 0L)
    private var lastSyncedAt: Long by preferencesProperty("crashes_last_synced_at" to 0L)

    /** Whether the backend's rate limit is still in force. */
    fun b(): Boolean = TimeUtils.currentTimeMillis() < limitedUntil

    /** Records when a request started (0 clears it). */
    fun a(time: Long) {
        lastRequestStartedAt = time
    }

    /** Sets the rate limit for [periodSeconds] from the last request's start. */
    fun c(periodSeconds: Int) {
        val start = lastRequestStartedAt.takeIf { it > 0 } ?: TimeUtils.currentTimeMillis()
        limitedUntil = start + periodSeconds * 1000L
    }

    /** Records the last successful sync. */
    fun e(time: Long) {
        lastSyncedAt = time
    }

    companion object {
        @JvmField
        var a: a_2? = null
    }
}
