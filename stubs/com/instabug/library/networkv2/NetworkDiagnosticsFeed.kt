// Stands in for the Instabug core's wiring of network diagnostics: the core starts the diagnostics
// manager when it is built, and NetworkManager hands it the outcome of each request it sends.
@file:JvmName("NetworkDiagnosticsFeed")

package com.instabug.library.networkv2

import com.instabug.library.internal.servicelocator.CoreServiceLocator

fun startNetworkDiagnostics() {
    CoreServiceLocator.networkDiagnosticsManager.start()
}

fun reportRequestOutcome(succeeded: Boolean) {
    val manager = CoreServiceLocator.networkDiagnosticsManager
    if (succeeded) manager.onRequestSucceeded() else manager.onRequestFailed()
}
