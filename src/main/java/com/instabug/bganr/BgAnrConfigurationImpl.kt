/*
 * Decides whether background ANR capture is on by combining a remotely set availability flag with
 * SDK, crash reporting and ANR state. The flag is read and written through a preferences-backed
 * property, so the parser's writes are what getAvailableValue later returns.
 */
package com.instabug.bganr

import com.instabug.anr.configuration.AnrConfigurationProvider
import com.instabug.commons.preferences.preferencesProperty
import com.instabug.crash.configurations.CrashConfiguration
import com.instabug.library.Instabug

internal class BgAnrConfigurationImpl(
    private val crashesConfigurationsProvider: CrashConfiguration,
    private val anrConfigurationsProvider: AnrConfigurationProvider
) : BgAnrConfiguration {

    private var isAvailable: Boolean by preferencesProperty(BgAnrPreferences.IS_AVAILABLE)

    override fun setAvailableValue(value: Boolean) {
        isAvailable = value
    }

    override fun isAnrAvailable(): Boolean {
        return anrConfigurationsProvider.isAvailable()
    }

    override fun getAvailableValue() = isAvailable

    /**
     * All four checks must hold; && stops at the first false, so later providers are not queried.
     */
    override fun isEnabled(): Boolean {
        return Instabug.isSdkEnabled() &&
                crashesConfigurationsProvider.isCrashReportingEnabled() &&
                anrConfigurationsProvider.isEnabled() &&
                getAvailableValue()
    }
}
