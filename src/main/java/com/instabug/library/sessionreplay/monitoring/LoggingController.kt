package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.sessionreplay.model.SessionReplayLog

/**
 * Counts one session's monitoring analytics and hands each new state to the store.
 */
internal interface LoggingController {
    fun startSession(sessionId: String)

    fun recordError(error: Throwable?)

    fun logEvent(log: SessionReplayLog, flags: Int)

    fun applyFlags(flags: Int)

    fun applyConfigurations(configurations: SessionReplayConfigSnapshot)

    fun shutdown()
}
