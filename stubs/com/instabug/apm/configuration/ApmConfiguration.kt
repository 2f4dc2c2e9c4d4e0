// Stands in for Instabug APM's ApmConfiguration interface: the APM-wide switches its features read.
package com.instabug.apm.configuration

interface ApmConfiguration {
    fun isApmEnabled(): Boolean
    fun isApmFeatureAvailable(): Boolean
    fun isWebViewsEnabled(): Boolean
}
