package com.instabug.library.util.threading

import com.instabug.library.apichecker.ReturnableRunnable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

// The monitored executor forgets each task's enqueue time once the task is done (tasks run wrapped).
@RunWith(RobolectricTestRunner::class)
class MonitoredSingleExecutorTest {

    @Test
    fun finishedTasksLeaveNoEnqueueTimestamps() {
        val executor = MonitoredSingleExecutor()
        val monitor = MonitoredSingleExecutor::class.java.getDeclaredField("monitor")
            .apply { isAccessible = true }.get(executor) as ExecutionMonitor
        val done = CountDownLatch(3)
        repeat(2) { executor.execute { done.countDown() } }
        executor.execute { throw IllegalStateException("a failing task") }
        executor.execute { done.countDown() }
        assertEquals(7, executor.executeReturnable(ReturnableRunnable { 7 }))
        assertTrue(done.await(20, TimeUnit.SECONDS))
        executor.shutdown()
        assertTrue(executor.awaitTermination(20, TimeUnit.SECONDS))
        assertTrue(monitor.enqueueTimestamps.isEmpty())
    }
}
