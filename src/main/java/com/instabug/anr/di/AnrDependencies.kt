package com.instabug.anr.di

import com.instabug.anr.configuration.b

object AnrDependencies {

    // Lazy initialization for default configurations
    private val defaultConfigurations by lazy(PrimaryConfigurationFactory.instance)

    // Lazy initialization for the configurations provider
    private val configurationsProviderLazy: b by lazy(SecondaryConfigurationFactory.instance)

    /**
     * Returns the lazily created configurations provider of the ANR (Application Not Responding) feature.
     */
    fun getConfigurationsProvider(): b {
        // Kotlin's default lazy is synchronized, so even concurrent first calls share one provider
        // created by SecondaryConfigurationFactory.
        return configurationsProviderLazy
    }
}
