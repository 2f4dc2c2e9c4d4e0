// Stands in for the Instabug SDK's throttler (see Throttler), timed on the pool's scheduled executor.
package com.instabug.library.util

import com.instabug.library.util.threading.PoolProvider
import java.util.concurrent.TimeUnit

class ThrottlerImpl(private val intervalMillis: Long) : Throttler {
    private var lastEmission = 0L
    private var pending: (() -> Unit)? = null

    @Synchronized
    override fun <T> log(listener: (T) -> Unit, value: T) {
        val wait = lastEmission + intervalMillis - System.currentTimeMillis()
        if (wait <= 0 && pending == null) {
            lastEmission = System.currentTimeMillis()
            listener(value)
            return
        }
        val scheduled = pending != null
        pending = { listener(value) }
        if (!scheduled) {
            PoolProvider.getInstance().scheduledExecutor.schedule({ emitPending() }, wait.coerceAtLeast(0), TimeUnit.MILLISECONDS)
        }
    }

    @Synchronized
    private fun emitPending() {
        val emission = pending ?: return
        pending = null
        lastEmission = System.currentTimeMillis()
        emission()
    }
}
