package com.instabug.library.util.threading

import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.FutureTask
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * A [Future] that can be completed from the outside by calling [complete].
 *
 * This class does not provide getters for partial state, exception control flow, dependent /
 * chained actions or combinations.
 */
class SimpleCompletableFuture<V> : Future<V> {

    internal sealed class Outcome {
        abstract val value: Any?

        internal object Cancelled : Outcome() {
            override val value: Any? get() = throw CancellationException()
        }

        internal class NullValue : Outcome() {
            override val value: Any? get() = throw NullPointerException()
        }

        internal class Value(override val value: Any?) : Outcome()
    }

    /**
     * Yields the current outcome of this future.
     *
     * This may throw any exception allowed in [get], and [IllegalArgumentException] if the
     * future has not yet been [complete]d.
     */
    @Suppress("UNCHECKED_CAST")
    private val task = FutureTask<V> {
        // Reads the stored outcome, so get() yields the value passed to complete.
        requireNotNull(states.peek()).value as V
    }
    /**
     * Capacity one: whichever of complete or cancel offers first wins, and every later offer fails
     * and returns false.
     */
    private val states = LinkedBlockingQueue<Outcome>(1)

    override fun isDone(): Boolean = states.isNotEmpty()

    override fun get(): V =
        task.get()

    override fun get(timeout: Long, unit: TimeUnit): V =
        task.get(timeout, unit)

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        return when {
            !states.offer(Outcome.Cancelled) -> false
            else -> {
                // The task never runs after this, so waiters in get() receive
                // CancellationException.
                task.cancel(mayInterruptIfRunning)
                true
            }
        }
    }

    override fun isCancelled() =
        states.peek() == Outcome.Cancelled

    public fun complete(value: V): Boolean =
        when {
            !states.offer(Outcome.Value(value)) -> false
            else -> {
                // Running the task here releases any threads blocked in get() with the stored
                // value.
                task.run()
                true
            }
        }
}
