// Stands in for Instabug APM's ComposeConfiguration interface (what ComposeConfigurationImpl implements).
package com.instabug.apm.compose.compose_spans.configuration

interface ComposeConfiguration {
    fun isFeatureEnabled(): Boolean
    fun setCustomLayoutEnabled(enabled: Boolean)
    fun getRequestLimit(): Int
    fun setRequestLimit(limit: Int)
    fun setFeatureEnabled(enabled: Boolean)
    fun getStoreLimit(): Int
    fun setStoreLimit(limit: Int)
    fun reset()
}
