// Stands in for Instabug's state snapshot captor: while running it writes the current State as
// JSON into the running session's directory every few seconds, so an ANR found later (from the
// OS exit info) carries the state the app was in.
package com.instabug.commons.snapshot

import android.content.Context
import com.instabug.commons.caching.SessionCacheDirectory
import com.instabug.commons.di.CommonsLocator
import com.instabug.commons.logging.reportIfFailed
import com.instabug.library.Instabug
import com.instabug.library.model.State
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class StateSnapshotCaptor(
    private val ctxGetter: () -> Context?,
    private val directory: () -> SessionCacheDirectory,
    private val periodSeconds: Long
) : Captor {

    private var executor: ScheduledExecutorService? = null

    @Synchronized
    override fun start() {
        if (executor != null) return
        executor = Executors.newSingleThreadScheduledExecutor { r -> Thread(r, "state-snapshot").apply { isDaemon = true } }
            .also { it.scheduleWithFixedDelay({ capture() }, 0, periodSeconds, TimeUnit.SECONDS) }
    }

    @Synchronized
    override fun shutdown() {
        executor?.shutdownNow()
        executor = null
    }

    fun capture() {
        runCatching {
            val ctx = ctxGetter() ?: return
            val dir = directory().currentSessionDirectory ?: return
            dir.mkdirs()
            File(dir, SNAPSHOT_FILE).writeText(State.getState(ctx).toJson())
        }.let { reportIfFailed("Couldn't capture state snapshot", it, false) }
    }

    object Factory {
        @JvmStatic
        fun create(): StateSnapshotCaptor = StateSnapshotCaptor(
            { Instabug.getApplicationContext() }, { CommonsLocator.getSessionsCacheDirectory() }, 5
        )
    }

    companion object {
        const val SNAPSHOT_FILE = "snapshot"
    }
}

/** A background capturer that a feature starts and stops through [CaptorsRegistry]. */
interface Captor {
    fun start()
    fun shutdown()
}

/**
 * Runs one captor per kind; each captor runs while at least one feature (by id) asked for it.
 */
class CaptorsRegistry {
    private val captors = mutableMapOf<Int, Captor>()

    @Synchronized
    fun start(featureId: Int, captor: Captor) {
        if (captors.containsKey(featureId)) return
        captors[featureId] = captor
        captor.start()
    }

    /** Stops the captor the feature started; [reason] is why (1: the feature went off or asleep). */
    @Synchronized
    fun stop(featureId: Int, reason: Int) {
        captors.remove(featureId)?.shutdown()
    }
}
