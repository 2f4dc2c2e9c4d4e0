// Stands in for the Instabug SDK's deferred callback delivery: mode 1 delivers a success, any other
// mode an error.
package com.instabug.library.networkv2.request

internal class CallbackTask<T, K>(
    private val callback: DeferredCallBack<T, K>,
    private val value: Any?,
    private val mode: Int,
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        if (mode == 1) callback.deliverSuccess(value as T) else callback.deliverError(value as K)
    }
}
