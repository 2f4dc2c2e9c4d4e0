/*
 * Turns crash and ANR incidents, and stored early-crash JSON paired with a server response, into
 * CrashMetadata records. Each record holds an id, error name, type label, message and
 * string-valued state attributes. The early-crash path builds a Crash and passes it through
 * toCrashMetadata, so both follow the same extraction rules.
 */
package com.instabug.commons.metadata

import com.instabug.anr.model.AnrIncident
import com.instabug.commons.models.Incident
import com.instabug.crash.models.Crash
import com.instabug.crash.models.CrashMetadata
import com.instabug.library.model.State
import com.instabug.library.networkv2.RequestResponse
import com.instabug.library.util.extenstions.toMap
import org.json.JSONObject

internal class CrashMetadataMapper : CrashMetadataConverter, com.instabug.early_crash.model.c {
    /**
     * Drops null attribute values and turns the rest into strings, so {\"a\":1,\"b\":null} becomes
     * {a=\"1\"}. Returns null when the state has no attributes JSON.
     */
    private fun parseStateMetadata(state: State): Map<String, String>? =
        state.attributesJson?.let { s ->
            JSONObject(s).toMap()
                .filterValues { it != null }
                .mapValues { it.value.toString() }
        }

    override fun toCrashMetadata(crash: Crash): CrashMetadata {
        val crashId = crash.id.toString()
        // A message without an \"error\" object gives a null message and an empty name.
        val error = crash.crashMessage
            ?.let { JSONObject(it) }
            ?.optJSONObject("error")
        val errorMessage = error?.optString("message")
        val errorName = error?.optString("name").orEmpty()
        // Only CRASH and NON_FATAL_ERROR get readable labels. Every other type falls back to its
        // enum name.
        val type = when (crash.type) {
            Incident.Type.CRASH -> "Crash"
            Incident.Type.NON_FATAL_ERROR -> "Non-Fatal"
            else -> crash.type.name
        }
        return CrashMetadata(
            crashId,
            errorName,
            type,
            errorMessage,
            crash.state?.let { parseStateMetadata(it) }
        )
    }

    /**
     * A sent early crash: its JSON as kept, and the backend's answer, whose id (when it gives one)
     * is the crash's.
     */
    override fun map(from: Pair<JSONObject, RequestResponse?>): CrashMetadata {
        val (json, response) = from
        // The server id is used only when the body is a String holding a non-empty \"id\".
        // Otherwise the stored JSON's own id is used. The incident type here is always CRASH.
        val serverId = (response?.responseBody as? String)?.let { JSONObject(it).optString("id") }?.takeIf { it.isNotEmpty() }
        val state = State().apply { attributesJson = json.optJSONObject("state")?.optString("attributes")?.takeIf { it.isNotEmpty() } }
        return toCrashMetadata(Crash(serverId ?: json.optString("id"), json.optString("message"), Incident.Type.CRASH, state))
    }

    override fun toAnrMetadata(anr: AnrIncident): CrashMetadata {
        // The fixed message is used whenever the exception JSON, its "error" object, or "exception"
        // is missing or blank.
        val errorMessage = anr.exceptionJson
            ?.let { JSONObject(it) }
            ?.optJSONObject("error")
            ?.optString("exception")
            ?.takeIf { it.isNotBlank() }
            ?: "Application Not Responding for at least 5000 ms."
        return CrashMetadata(
            anr.metadata.uuid,
            "ANRError",
            when (anr.type) {
                Incident.Type.CRASH -> "Crash"
                Incident.Type.NON_FATAL_ERROR -> "Non-Fatal"
                else -> anr.type.name
            },
            errorMessage,
            anr.state?.let { parseStateMetadata(it) }
        )
    }
}
