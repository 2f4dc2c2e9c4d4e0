/*
 * Turns request callbacks into a future of a delivery task: onSucceeded or onFailed completes the
 * internal future with a CallbackTask that holds this instance, the value and a code (1 on the
 * success path, 0 on the failure path). Callers block in get to receive that Runnable and run it
 * themselves. Cancellation and the state queries all delegate to the same future.
 */
package com.instabug.library.networkv2.request

import androidx.annotation.WorkerThread
import com.instabug.library.util.threading.SimpleCompletableFuture
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

/**
 * Defers the request result as a callback task held in a future until it is retrieved.
 */
internal abstract class DeferredCallBack<T, K> : Request.Callbacks<T, K>, Future<Runnable> {
    private val future = SimpleCompletableFuture<Runnable>()

    abstract fun deliverSuccess(`object`: T)

    abstract fun deliverError(error: K)

    @WorkerThread
    override fun onSucceeded(`object`: T?) {
        val deliveryTask = CallbackTask<T, K>(this, `object`, 1)
        // Wakes any caller blocked in get with this task.
        future.complete(deliveryTask)
    }

    @WorkerThread
    override fun onFailed(error: K?) {
        val callbackTask = CallbackTask<T, K>(this, error, 0)
        future.complete(callbackTask)
    }

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        return future.cancel(mayInterruptIfRunning)
    }

    override fun isCancelled(): Boolean {
        return future.isCancelled
    }

    override fun isDone(): Boolean {
        return future.isDone
    }

    /**
     * Blocks until one of the callbacks completes the future.
     */
    override fun get(): Runnable {
        return future.get()
    }

    /**
     * Same as get, but gives up once the timeout elapses.
     */
    override fun get(timeout: Long, unit: TimeUnit): Runnable {
        return future.get(timeout, unit)
    }
}
