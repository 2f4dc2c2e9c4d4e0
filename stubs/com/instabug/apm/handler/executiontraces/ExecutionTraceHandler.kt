// Stands in for Instabug APM's ExecutionTraceHandler interface (what ExecutionTraceManager implements).
package com.instabug.apm.handler.executiontraces

interface ExecutionTraceHandler {
    fun trimTraces()
    fun getTraces(sessionId: String): List<*>
    fun clearAll()
}
