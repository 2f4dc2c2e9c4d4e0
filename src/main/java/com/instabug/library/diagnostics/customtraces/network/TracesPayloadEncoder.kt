/*
 * Turns a list of IBGCustomTrace objects into one JSONObject payload, with no failure value in its
 * signature.
 */
package com.instabug.library.diagnostics.customtraces.network

import com.instabug.library.diagnostics.customtraces.model.IBGCustomTrace
import org.json.JSONObject

internal interface TracesPayloadEncoder {
    fun buildPayload(traces: ArrayList<IBGCustomTrace>): JSONObject
}
