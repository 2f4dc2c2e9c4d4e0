/*
 * Request-outcome callbacks plus start and cache-clearing calls, all returning nothing.
 */
package com.instabug.library.networkDiagnostics.manager

internal interface NetworkDiagnosticsController {
    fun onRequestFailed()

    fun onRequestSucceeded()

    fun start()

    fun clearCache()
}
