// Stands in for Instabug's NetworkLogSnapshot: what a user's network-log listener sees of a request.
package com.instabug.library.logging.listeners.networklogs

data class NetworkLogSnapshot(var url: String?, val responseCode: Int)
