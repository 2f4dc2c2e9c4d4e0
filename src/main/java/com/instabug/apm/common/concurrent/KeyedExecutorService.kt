/*
 * Presents a KeyedExecutor as a standard ExecutorService with one fixed key. Only execute and
 * submit(Callable) pass that key to the delegate. The invokeAll, invokeAny and Runnable submit
 * overloads forward without it. Lifecycle calls go straight to the delegate, so shutdown or
 * shutdownNow here stops the delegate for every other user of it too.
 */
package com.instabug.apm.common.concurrent

import com.instabug.library.util.threading.KeyedExecutor
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

class KeyedExecutorService
/**
 * Constructor
 *
 * @param delegate an instance of a [KeyedExecutor]
 * @param key      The key that all submitted tasks are assigned to.
 */ internal constructor(
    private val delegate: KeyedExecutor,
    private val key: String
) : ExecutorService {

    // Batch calls ignore the key and run through the delegate's own invokeAll and invokeAny.
    @Throws(java.lang.InterruptedException::class)
    override fun <T> invokeAll(tasks: MutableCollection<out Callable<T>>?): List<Future<T>> {
        return delegate.invokeAll(tasks)
    }

    @Throws(java.lang.InterruptedException::class, java.util.concurrent.ExecutionException::class)
    override fun <T> invokeAny(tasks: MutableCollection<out Callable<T>>?): T? {
        return delegate.invokeAny(tasks)
    }

    // This overload and submit(Runnable, result) skip submitKeyed, so their tasks are not assigned
    // to the key.
    override fun submit(task: Runnable?): Future<*> {
        return delegate.submit(task)
    }

    @Throws(java.lang.InterruptedException::class)
    override fun <T> invokeAll(
        tasks: MutableCollection<out Callable<T>>?,
        timeout: Long,
        unit: TimeUnit?
    ): MutableList<Future<T>> {
        return delegate.invokeAll(tasks, timeout, unit)
    }

    @Throws(
        java.lang.InterruptedException::class,
        java.util.concurrent.ExecutionException::class,
        java.util.concurrent.TimeoutException::class
    )
    override fun <T> invokeAny(
        tasks: MutableCollection<out Callable<T>>?,
        timeout: Long,
        unit: TimeUnit?
    ): T? {
        return delegate.invokeAny(tasks, timeout, unit)
    }

    override fun <T> submit(task: Runnable?, result: T): Future<T> {
        return delegate.submit(task, result)
    }

    // Note the argument order: submitKeyed takes the key first, while executeKeyed below takes it
    // last.
    override fun <T> submit(task: Callable<T>): Future<T> {
        return delegate.submitKeyed(key, task)
    }

    @Throws(java.lang.InterruptedException::class)
    override fun awaitTermination(timeout: Long, unit: TimeUnit?): Boolean {
        return delegate.awaitTermination(timeout, unit)
    }

    override fun execute(command: Runnable) {
        delegate.executeKeyed(command, key)
    }

    override fun isShutdown(): Boolean {
        return delegate.isShutdown
    }

    override fun isTerminated(): Boolean {
        return delegate.isTerminated
    }

    override fun shutdown() {
        delegate.shutdown()
    }

    // Returns whatever the delegate drained, which can include tasks queued under other keys since
    // the delegate is not limited to this key.
    override fun shutdownNow(): MutableList<Runnable> {
        return delegate.shutdownNow()
    }
}
