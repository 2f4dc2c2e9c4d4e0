/*
 * Builds one JSON payload from a list of custom traces. The device and OS API level go at the top
 * level, and each trace becomes one entry in the "tl" array. Every call fills a fresh JSONObject,
 * so no state is shared between calls.
 */
package com.instabug.library.diagnostics.customtraces.network

import android.os.Build
import com.instabug.library.diagnostics.customtraces.model.IBGCustomTrace
import com.instabug.library.internal.device.InstabugDeviceProperties
import org.json.JSONArray
import org.json.JSONObject

/**
 * Encodes Custom Traces into a JSON payload with following format:
 * {
 *     "dv": device,
 *     "os": string,
 *     "tl":   JSONArray(
 *               [{
 *                   "n": name,
 *                   "st": start time,
 *                   "dmus": duration,
 *                   "bg": boolean,
 *                   "att": JSONObject (only when the trace has attributes)
 *               }]
 *               )
 * }
 */
internal class CustomTracesPayloadBuilder : TracesPayloadEncoder {

    override fun buildPayload(traces: ArrayList<IBGCustomTrace>): JSONObject {
        val jsonObject = JSONObject()

        with(jsonObject) {
            put("dv", InstabugDeviceProperties.getDevice())
            put("os", Build.VERSION.SDK_INT.toString())

            val tracesJsonArray = JSONArray()
            // Entries keep the list order, and an empty list still produces an empty "tl" array.
            traces.forEach { trace ->
                tracesJsonArray.put(JSONObject().apply {
                    with(trace) {
                        put("n", name)
                        put("st", startTime)
                        put("dmus", duration)
                        // "bg" is true only when the trace both started and ended in the
                        // background; a trace that started in the background and ended in the
                        // foreground gives false.
                        put("bg", startedInBG && endedInBG)
                    }
                    // An empty attribute map becomes null here, so "att" is left out of the entry
                    // instead of being sent as an empty object.
                    val attributesMap = trace.attributes.takeIf { it.isNotEmpty() }
                    val attsJsonObject = attributesMap?.let {
                        JSONObject().apply {
                            it.keys.forEach { key ->
                                put(key, it[key])
                            }
                        }
                    }

                    if (attsJsonObject != null) put("att", attsJsonObject)
                })
            }
            put("tl", tracesJsonArray)
        }

        return jsonObject
    }
}
