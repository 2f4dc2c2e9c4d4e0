// Stands in for Instabug's ANR configurations: the switches, plus the time the OS exit info was
// last captured (b()) and the diagnostics of ANRs (c_4()).
package com.instabug.anr.configuration

interface b : AnrConfigurationProvider {
    /** The last exit-info capture time; crash.a_2.o's default when none was made. */
    fun b(): Long
    fun c_4(): Any?
    fun isExitInfoCaptureEnabled(): Boolean
    fun setLastExitInfoCaptureTime(time: Long)
    fun setAvailable(available: Boolean)
    fun handleConfiguration(response: String?)
}
