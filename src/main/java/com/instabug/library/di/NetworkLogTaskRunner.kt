/*
 * Posts each given runnable to the shared pool under one fixed name.
 */
package com.instabug.library.di

import com.instabug.library.util.threading.PoolProvider

internal class NetworkLogTaskRunner {
    operator fun invoke(runnable: Runnable) {
        PoolProvider.postTask(runnable, "network_log_thread_executor")
    }
}
