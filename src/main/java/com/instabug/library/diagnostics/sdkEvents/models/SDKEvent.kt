package com.instabug.library.diagnostics.sdkEvents.models

/**
 * Represents an SDK event with a key and a count.
 *
 * @property key The key of the event.
 * @property count The number of times the event has been recorded.
 */
internal data class SDKEvent(
    val key: String,
    val count: Int
)
