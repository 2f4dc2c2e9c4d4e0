// Stands in for Instabug's early-crash dependencies: settings, the file cache under
// <files>/instabug_crash/early_crashes (EarlyCrashStore), and the uploader to the backend.
package com.instabug.early_crash.di

import com.instabug.early_crash.caching.FileCrashCache
import com.instabug.early_crash.configurations.EarlyCrashSettings
import com.instabug.early_crash.network.CrashRequestFactory
import com.instabug.early_crash.network.NetworkCrashUploader
import com.instabug.library.networkv2.NetworkManager
import com.instabug.library.settings.SettingsManager

internal object EarlyCrashDependencies {

    private val settings by lazy { EarlyCrashSettings() }

    val crashConfigurations: EarlyCrashSettings get() = settings

    val configurationsProvider: EarlyCrashSettings get() = settings

    val crashCache: FileCrashCache get() = EarlyCrashStore.crashCache

    val crashUploader: NetworkCrashUploader by lazy {
        val rateLimits = synchronized(com.instabug.crash.settings.a_2::class.java) {
            com.instabug.crash.settings.a_2.a ?: com.instabug.crash.settings.a_2().also { com.instabug.crash.settings.a_2.a = it }
        }
        NetworkCrashUploader(crashCache, CrashRequestFactory(SettingsManager.getInstance()), NetworkManager(), rateLimits)
    }
}
