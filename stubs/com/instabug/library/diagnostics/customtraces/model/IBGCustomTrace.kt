// Stands in for the Instabug SDK's custom trace model: a named span with its start (µs), duration,
// whether it started and ended in the background, and its attributes.
package com.instabug.library.diagnostics.customtraces.model

data class IBGCustomTrace(
    val name: String,
    val startTime: Long,
    val duration: Long,
    val startedInBG: Boolean = false,
    val endedInBG: Boolean = false,
    val attributes: Map<String, String> = emptyMap(),
)
