package com.torriria.wallet.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

private val uiCoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

private val ioCoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

// Work that touches views: runs on the main thread.
fun uiScope(block: suspend CoroutineScope.() -> Unit): Job = uiCoroutineScope.launch(block = block)

// Network and database work: runs off the main thread; a failure is logged, not thrown.
fun ioScope(block: suspend CoroutineScope.() -> Unit): Job = ioCoroutineScope.launch {
    try {
        block()
    } catch (e: Exception) {
        loge(e)
    }
}
