// Stands in for Instabug APM's ConfigurationParser interface: applies a feature's part of the backend's
// features answer, or resets it to its defaults.
package com.instabug.apm.configuration

interface ConfigurationParser {
    fun parse(jsonObject: org.json.JSONObject)
    fun reset()
}
