/*
 * Checks the core pieces the SDK sets up when the app starts under Robolectric. It confirms that
 * the application built Instabug with its token and that the ordered executor runs tasks one at a
 * time per key while other keys proceed. It also checks that the executor keeps going past a
 * failing task, that a completable future keeps only its first outcome, and that app state events
 * reach bus subscribers with stale ones dropped. The tests read the process-wide singletons the
 * app's start created rather than building their own.
 */
package com.instabug.library

import android.app.Activity
import org.robolectric.RuntimeEnvironment
import com.instabug.library.core.eventbus.AppStateEvent
import com.instabug.library.core.eventbus.AppStateEventBus
import com.instabug.library.internal.servicelocator.ServiceLocator
import com.instabug.library.settings.SettingsManager
import com.instabug.library.util.threading.PoolProvider
import com.instabug.library.util.threading.SimpleCompletableFuture
import com.torriria.wallet.WalletApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CoreTest {

    @Test
    fun theAppStartsInstabugWithItsTokenAndServiceLocator() {
        // The cast fails unless Robolectric ran WalletApplication; the assertions below read the
        // state its start left in the SDK's singletons.
        val app = RuntimeEnvironment.getApplication() as WalletApplication
        assertSame(app, Instabug.getApplicationContext())
        assertTrue(Instabug.isEnabled())
        assertEquals("local-wallet-token", SettingsManager.getAppToken())
        assertNotNull(ServiceLocator.getInstance())
    }

    @Test
    fun tasksSharingAKeyRunInOrderWhileOtherKeysRunAlongside() {
        val executor = PoolProvider.getInstance().orderedExecutor
        val order = Collections.synchronizedList(mutableListOf<Int>())
        // bRan opens once the "b" task has run; done counts all four tasks, including "b", which
        // adds nothing to order.
        val bRan = CountDownLatch(1)
        val done = CountDownLatch(4)
        // Written on a pool thread and read only after done.await, whose countDown/await pairing
        // makes the write visible to the test thread.
        var aSawB = false
        // "a" waits for "b": if keys shared one queue, "b" would only run once "a" gave up waiting
        // (the app's start-up work may hold the pool's threads for a while)
        executor.executeKeyed({ aSawB = bRan.await(60, TimeUnit.SECONDS); order += 1; done.countDown() }, "a")
        executor.executeKeyed({ order += 2; done.countDown() }, "a")
        executor.executeKeyed({ bRan.countDown(); done.countDown() }, "b")
        executor.executeKeyed({ order += 3; done.countDown() }, "a")
        // The wait is longer than task "a" waits for "b", so a timeout here means the tasks never
        // finished, not merely that "b" was late.
        assertTrue(done.await(90, TimeUnit.SECONDS))
        assertTrue(aSawB)
        // Only the "a" tasks write to order, so 1, 2, 3 shows they ran in submission order even
        // though the first one blocked.
        assertEquals(listOf(1, 2, 3), order)
    }

    @Test
    fun aFailingTaskDoesNotStopTheTasksQueuedBehindItsKey() {
        val executor = PoolProvider.getInstance().orderedExecutor
        // error throws IllegalStateException inside the task; the "k" queue must still move on to
        // the next task.
        val failing = executor.submitKeyed("k") { error("broken") }
        val next = executor.submitKeyed("k") { "ran" }
        assertEquals("ran", next.get(20, TimeUnit.SECONDS))
        // Both tasks share a key, so the failing one must already be done, with its failure, once
        // the second has produced its result.
        assertTrue(failing.isDone)
    }

    @Test
    fun aFutureCompletesOnce() {
        val future = SimpleCompletableFuture<String>()
        // Only the call that sets the value returns true; the later complete and cancel both
        // return false and leave "first" in place.
        assertTrue(future.complete("first"))
        assertFalse(future.complete("second"))
        assertFalse(future.cancel(true))
        assertEquals("first", future.get(20, TimeUnit.SECONDS))
    }

    @Test
    fun theAppGoingToTheForegroundAndBackgroundReachesAppStateSubscribers() {
        val events = LinkedBlockingQueue<AppStateEvent>()
        val subscription = AppStateEventBus.subscribe { events.put(it) }
        try {
            // setup() drives the activity through create, start and resume, which the SDK reports
            // as foreground; pausing and stopping this only activity then reports background.
            val activity = Robolectric.buildActivity(Activity::class.java).setup()
            assertTrue(events.poll(20, TimeUnit.SECONDS) is AppStateEvent.ForegroundAppStateEvent)
            activity.pause().stop()
            assertTrue(events.poll(20, TimeUnit.SECONDS) is AppStateEvent.BackgroundAppStateEvent)
        } finally {
            // Disposing in finally stops this subscriber from collecting events posted by later
            // tests that reuse the bus.
            subscription.dispose()
        }
    }

    @Test
    fun appStateEventsNotNewerThanTheLastAreDropped() {
        val events = LinkedBlockingQueue<AppStateEvent>()
        val subscription = AppStateEventBus.subscribe { events.put(it) }
        try {
            // Trace: foreground at now passes; background at the same now is not newer and is
            // dropped; now - 1 is older and dropped; null is ignored; now + 1 is delivered.
            // Exactly two events arrive, and the one-second poll confirms there is no third.
            val now = System.nanoTime()
            AppStateEventBus.postAppStateEvent(AppStateEvent.ForegroundAppStateEvent(now))
            AppStateEventBus.postAppStateEvent(AppStateEvent.BackgroundAppStateEvent(now))
            AppStateEventBus.postAppStateEvent(AppStateEvent.BackgroundAppStateEvent(now - 1))
            AppStateEventBus.postAppStateEvent(null)
            AppStateEventBus.postAppStateEvent(AppStateEvent.BackgroundAppStateEvent(now + 1))
            assertEquals(now, events.poll(20, TimeUnit.SECONDS)?.timestamp)
            assertEquals(now + 1, events.poll(20, TimeUnit.SECONDS)?.timestamp)
            assertEquals(null, events.poll(1, TimeUnit.SECONDS))
        } finally {
            subscription.dispose()
        }
    }
}
