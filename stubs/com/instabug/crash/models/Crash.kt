// Stands in for Instabug's crash model: an uncaught (or reported) exception with its state.
package com.instabug.crash.models

import com.instabug.commons.models.Incident
import com.instabug.library.model.State

class Crash(
    val id: String,
    val crashMessage: String?,
    val type: Incident.Type,
    val state: State?
) {
    var threadsDetails: String? = null
    var isHandled: Boolean = false
}
