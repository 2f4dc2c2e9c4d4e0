// Stands in for the Instabug SDK's OrderedExecutorService (not served by any registry): an
// executor that runs tasks sharing a key one at a time, in order.
package com.instabug.library.util.threading

import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future

interface OrderedExecutorService : ExecutorService {
    fun executeKeyed(runnable: Runnable, key: String)

    fun <V> submitKeyed(key: String, callable: Callable<V>): Future<V>
}
