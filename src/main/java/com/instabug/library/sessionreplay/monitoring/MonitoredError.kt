package com.instabug.library.sessionreplay.monitoring

/**
 * A failure whose code the monitoring analytics record.
 */
internal class MonitoredError(val error: String, cause: Throwable? = null) : Exception(error, cause)
