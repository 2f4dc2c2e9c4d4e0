/*
 * Runs tasks one after another per string key on top of a shared ThreadPoolExecutor, while all
 * other ExecutorService calls go straight to that pool. The first task for a key is sent to the
 * pool at once, and later ones wait in that key's queue. Each task, once finished, hands the next
 * one to the pool. The map of queues is only touched under one lock, so a key stays in it from its
 * first task until a task finishes with nothing queued behind it.
 */
package com.instabug.library.util.threading

import java.util.LinkedHashMap
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.FutureTask
import java.util.concurrent.ThreadPoolExecutor

/**
 * Runs tasks that share a key one after another, in the order they were submitted.
 */
internal class KeyedExecutor(private val delegate: ThreadPoolExecutor) : OrderedExecutorService,
    ExecutorService by delegate {
    /**
     * Maps each key to the tasks still waiting behind the one now running for it.
     */
    @Volatile
    private var keyedQueues = LinkedHashMap<String, Queue<Runnable>>()

    /**
     * Every queued entry is itself a KeyedTask, so each finished task passes the chain on to the
     * next.
     */
    private inner class KeyedTask(
        val key: String,
        val task: Runnable,
        val queue: Queue<Runnable>?
    ) : Runnable {
        override fun run() {
            var next: Runnable? = null
            try {
                task.run()
            } finally {
                // Runs in finally, so a task that throws still releases or advances its key. For
                // example, with A and B sent for "k", A ends by polling B; B ends on an empty
                // queue and removes "k".
                synchronized("OrderedExecutor") {
                    if (queue?.isEmpty() == true) {
                        keyedQueues.remove(key)
                    } else {
                        next = queue?.poll()
                    }
                    next?.run { delegate.execute(this) }
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun executeOrdered(runnable: Runnable, key: String) {
        val task: KeyedTask
        // Only the call that creates the queue starts the task, and it does so after leaving the
        // lock.
        var isNew = false
        synchronized("OrderedExecutor") {
            var queue: Queue<Runnable>? = keyedQueues[key]
            if (queue == null) {
                keyedQueues[key] = LinkedList()
                queue = keyedQueues[key]
                isNew = true
            }
            task = KeyedTask(key, runnable, queue)
            if (!isNew) {
                queue?.let {
                    if (keyedQueues[key] == null) {
                        keyedQueues[key] = it as LinkedList<Runnable>
                        delegate.execute(task)
                    } else {
                        (queue as LinkedList<Runnable>).offerLast(task)
                    }
                }
            }
        }
        if (isNew) {
            delegate.execute(task)
        }
    }

    override fun executeKeyed(runnable: Runnable, key: String) {
        executeOrdered(runnable, key)
    }

    /**
     * The FutureTask is returned at once; its result is ready only after earlier tasks with the
     * same key have run.
     */
    override fun <V> submitKeyed(key: String, callable: Callable<V>): FutureTask<V> {
        val futureTask = FutureTask(callable)
        executeOrdered(futureTask, key)
        return futureTask
    }
}
