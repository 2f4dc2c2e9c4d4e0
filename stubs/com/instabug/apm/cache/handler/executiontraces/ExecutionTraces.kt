// Stands in for Instabug APM's execution-trace caches: the memory cache of a session's ended traces and
// the store of those kept for later, each trimmed to its limit (newest kept).
package com.instabug.apm.cache.handler.executiontraces


/** One ended execution (custom code) trace. */
data class ExecutionTraceCacheModel(
    val name: String,
    val sessionId: String?,
    val startTimeMicros: Long,
    val durationMicros: Long,
    val attributes: Map<String, String>
)

interface ExecutionTraceCache {
    fun addTrace(trace: ExecutionTraceCacheModel)
    fun getTraces(sessionId: String): List<ExecutionTraceCacheModel>
    fun trimTraces()
    fun clearAll()
}

/** Traces kept per session; a session keeps at most [limitPerSession], the newest. */
open class ExecutionTraceMemoryCache @JvmOverloads constructor(
    private val limitPerSession: () -> Int = { DEFAULT_LIMIT_PER_SESSION }
) : ExecutionTraceCache {
    protected val traces = ArrayList<ExecutionTraceCacheModel>()

    @Synchronized
    override fun addTrace(trace: ExecutionTraceCacheModel) {
        traces.add(trace)
    }

    @Synchronized
    override fun getTraces(sessionId: String) = traces.filter { it.sessionId == sessionId }

    @Synchronized
    override fun trimTraces() {
        val limit = limitPerSession()
        traces.groupBy { it.sessionId }.values.forEach { ofSession ->
            if (ofSession.size > limit) traces.removeAll(ofSession.take(ofSession.size - limit).toSet())
        }
    }

    @Synchronized
    override fun clearAll() = traces.clear()

    companion object {
        const val DEFAULT_LIMIT_PER_SESSION = 200
        const val DEFAULT_STORE_LIMIT = 1000
    }
}

/** The traces kept across sessions, at most [storeLimit] of them, the newest. */
class ExecutionTraceStore @JvmOverloads constructor(
    private val storeLimit: () -> Int = { ExecutionTraceMemoryCache.DEFAULT_STORE_LIMIT }
) : ExecutionTraceMemoryCache() {
    @Synchronized
    override fun trimTraces() {
        val excess = traces.size - storeLimit()
        if (excess > 0) traces.subList(0, excess).clear()
    }
}
