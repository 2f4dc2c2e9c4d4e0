// Stands in for Instabug APM's NetworkInterceptionRepositoryImpl: holds the app's network-log listener
// (the callback an app registers to see or change its network logs).
package com.instabug.apm.networkinterception.repository

import com.instabug.library.logging.listeners.networklogs.NetworkLogSnapshot

object NetworkInterceptionRepositoryImpl {
    @Volatile
    private var listener: ((NetworkLogSnapshot) -> NetworkLogSnapshot?)? = null

    fun setNetworkLogListener(listener: ((NetworkLogSnapshot) -> NetworkLogSnapshot?)?) {
        this.listener = listener
    }

    fun getNetworkLogListener(): ((NetworkLogSnapshot) -> NetworkLogSnapshot?)? = listener
}
