/*
 * Holds lazily created single instances for background ANR caching, configuration and parsing; the
 * parser is built from getConfigurations, so it writes to the same configuration object other
 * callers read.
 */
package com.instabug.bganr

import com.instabug.anr.di.AnrDependencies
import com.instabug.commons.di.CommonsLocator
import com.instabug.crash.di.CrashDependencies

internal object BgAnrLocator {

    val cacheDirectoryLazy = lazy {
        BgAnrCacheDirectory(CommonsLocator.getSessionsCacheDirectory())
    }

    val configurationsLazy = lazy {
        BgAnrConfigurationImpl(CrashDependencies.getConfigurationsProvider(), AnrDependencies.getConfigurationsProvider())
    }

    val parserLazy = lazy {
        BgAnrConfigParser(getConfigurations())
    }

    fun getConfigurations(): BgAnrConfiguration = configurationsLazy.value
}
