// Stands in for Instabug's metadata of a sent crash or ANR, as given to the app's callback.
package com.instabug.crash.models

data class CrashMetadata(
    val id: String?,
    val errorName: String,
    val errorType: String,
    val errorMessage: String?,
    val userAttributes: Map<String, String>?
)
