// Stands in for Instabug APM's NetworkInterceptionRepositoryImpl: holds the app's network-log listener
// (the callback an app registers to see or change its network logs); no public call here registers one.
package com.instabug.apm.networkinterception.repository

import com.instabug.library.logging.listeners.networklogs.NetworkLogSnapshot

object NetworkInterceptionRepositoryImpl {
    fun getNetworkLogListener(): ((NetworkLogSnapshot) -> NetworkLogSnapshot?)? = null
}
