// Stands in for Instabug's ANR feature switches: available (as the backend allows) and enabled
// (available, and crash reporting on).
package com.instabug.anr.configuration

interface AnrConfigurationProvider {
    fun isAvailable(): Boolean
    fun isEnabled(): Boolean
}
