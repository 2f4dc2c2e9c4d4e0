// Stands in for Instabug's crash-reporting switch: the SDK is enabled and crash reporting is on.
package com.instabug.crash.utils

import com.instabug.crash.di.CrashDependencies
import com.instabug.library.Instabug

object CrashReportingUtility {
    @JvmStatic
    fun isCrashReportingEnabled(): Boolean =
        Instabug.isEnabled() && CrashDependencies.getConfigurationsProvider().isCrashReportingEnabled()

    @JvmStatic
    fun a(): Boolean = isCrashReportingEnabled()
}
