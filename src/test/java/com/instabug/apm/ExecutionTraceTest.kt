package com.instabug.apm

import com.instabug.apm.cache.handler.executiontraces.ExecutionTraceCacheModel
import com.instabug.apm.di.ApmServiceLocator
import com.instabug.apm.handler.executiontraces.ExecutionTraceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Execution traces (A13): traces the app times through APM's API are listed for their session, and
// the manager trims and clears them.
@RunWith(RobolectricTestRunner::class)
class ExecutionTraceTest {

    @Before
    fun open() = openTheApp()

    @Test
    fun endedTracesAreListedForTheSessionThenCleared() {
        val trace = APM.startExecutionTrace("Load balances")
        trace.setAttribute("chain", "flow")
        trace.end()
        val sessionId = ApmServiceLocator.getSessionHandler().currentSession()!!.id

        val manager = ExecutionTraceManager()
        val traces = manager.getTraces(sessionId).map { it as ExecutionTraceCacheModel }
        assertEquals(listOf("Load balances"), traces.map { it.name })
        assertEquals(mapOf("chain" to "flow"), traces.single().attributes)

        manager.clearAll()
        assertTrue(manager.getTraces(sessionId).isEmpty())
    }

    @Test
    fun trimmingKeepsTheNewestTracesOfEachSession() {
        repeat(205) { APM.startExecutionTrace("trace $it").end() }
        val sessionId = ApmServiceLocator.getSessionHandler().currentSession()!!.id
        val manager = ExecutionTraceManager()

        manager.trimTraces()

        val names = manager.getTraces(sessionId).map { (it as ExecutionTraceCacheModel).name }
        assertEquals(200, names.size)
        assertEquals("trace 5", names.first())
        assertEquals("trace 204", names.last())
    }
}
