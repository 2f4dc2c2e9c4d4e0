package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.sessionreplay.model.SessionReplayLog

/**
 * The Session Replay monitor's entry points: a session ends (a), its data is cleansed (c), Session
 * Replay is turned off (b), configurations, logs, flags and errors are recorded, a session starts
 * (b(sessionId)) and monitoring is switched (a(Boolean)).
 */
internal interface t_2 {
    fun a()
    fun c()
    fun b()
    fun c(configurations: SessionReplayConfigSnapshot)
    fun b(log: SessionReplayLog, i: Int)
    fun a(i: Int)
    fun a(error: Throwable?)
    fun b(sessionId: String)
    fun a(cached: Boolean)
}
