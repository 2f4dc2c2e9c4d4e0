// Stands in for Firebase App Check's token refresher (com.google.firebase:firebase-appcheck, not
// served): it fetches a new token after a delay, one refresh pending at a time; after a failed fetch
// it tries again, 30 s later and twice as long after each further failure, up to 16 min.
package com.google.firebase.appcheck.internal

import app.zentevia.FailureHandler
import com.google.firebase.appcheck.FirebaseAppCheck
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class DefaultTokenRefresher(
    private val appCheck: FirebaseAppCheck,
    private val executor: ScheduledExecutorService,
) {
    @Volatile
    private var failures = 0

    // The refresh still to run: one at a time, a newer one replaces it.
    @Volatile
    internal var pending: ScheduledFuture<*>? = null
        private set

    @Synchronized
    fun scheduleRefresh(delayMillis: Long) {
        pending?.cancel(false)
        pending = executor.schedule({
            appCheck.getAppCheckToken(true)
                .addOnSuccessListener { failures = 0 }
                .addOnFailureListener(FailureHandler(this, FailureHandler.KIND_APP_CHECK))
        }, delayMillis, TimeUnit.MILLISECONDS)
    }

    companion object {
        // A fetch failed: the next try waits longer
        @JvmStatic
        fun b(refresher: DefaultTokenRefresher, e: Exception) {
            val delay = minOf(30_000L shl minOf(refresher.failures, 5), 960_000L)
            refresher.failures++
            refresher.scheduleRefresh(delay)
        }
    }
}
