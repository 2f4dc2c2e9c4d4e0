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

// Execution traces: traces the app times through APM's API are kept for their session, trimmed to
// the newest as they end, and dropped when the app turns APM off.
@RunWith(RobolectricTestRunner::class)
class ExecutionTraceTest {

    @Before
    fun open() = openTheApp()

    private fun kept(): List<ExecutionTraceCacheModel> =
        ExecutionTraceManager().getTraces(ApmServiceLocator.getSessionHandler().currentSession()!!.id).map { it as ExecutionTraceCacheModel }

    @Test
    fun turningApmOffDropsTheKeptTraces() {
        APM.startExecutionTrace("Load balances")!!.apply { setAttribute("chain", "flow") }.end()
        assertEquals(mapOf("chain" to "flow"), kept().single().attributes)

        APM.setEnabled(false)
        assertTrue(kept().isEmpty())
        APM.setEnabled(true)
    }

    @Test
    fun aSessionKeepsItsNewestTraces() {
        repeat(205) { APM.startExecutionTrace("trace $it")!!.end() }

        val names = kept().map { it.name }
        assertEquals(200, names.size)
        assertEquals("trace 5", names.first())
        assertEquals("trace 204", names.last())
    }
}
