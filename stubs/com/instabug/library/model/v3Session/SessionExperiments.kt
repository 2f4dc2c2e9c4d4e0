// Stands in for the Instabug SDK's experiments snapshot of a session: the experiments kept and how
// many were dropped over the limit.
package com.instabug.library.model.v3Session

data class SessionExperiments(
    val timestampMicros: Long,
    val experiments: List<String>,
    val droppedCount: Int,
)
