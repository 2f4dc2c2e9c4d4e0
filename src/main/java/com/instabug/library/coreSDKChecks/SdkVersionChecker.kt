/*
 * On each checkSdkState call, checks whether the app token, OS version or SDK version changed
 * since the last run by comparing them with values saved in SettingsCache preferences, and posts a
 * core event for each change. Each check stores the current value right away, so a given change is
 * reported once. On the very first run the token and OS checks only record values and post
 * nothing. The three checkers are created lazily and are used only to confirm that their
 * settingsManager is present before a check proceeds.
 */
package com.instabug.library.coreSDKChecks

import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventPublisher
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.settings.SettingsCache
import com.instabug.library.settings.SettingsManager

class SdkVersionChecker {

    private val settingsManager: SettingsManager = SettingsManager.getInstance()

    /**
     * Runs the token, OS and SDK checks in that order; each returns only from itself, so one
     * exiting early does not skip the others.
     */
    fun checkSdkState(currentOsVersion: Int) {
        checkForAppTokenChanges()
        checkForOSVersionChanges(currentOsVersion)
        checkForSDKVersionChanges()
    }

    private val appTokenChecker: Lazy<AppTokenChecker> = lazy {
        AppTokenChecker(
            settingsManager
        )
    }

    private val osVersionChecker: Lazy<OsVersionChecker> = lazy {
        OsVersionChecker(
            settingsManager
        )
    }

    private val sdkVersionChecker: Lazy<SdkVersionChangeChecker> = lazy {
        SdkVersionChangeChecker(
            settingsManager
        )

    }


    private fun checkForAppTokenChanges() {
        appTokenChecker.value.let { appTokenChecker ->
            appTokenChecker.settingsManager ?: return

            val savedAppToken = SettingsCache.getInstance()
                ?.preferences
                ?.getString("ib_app_token", null)

            // A missing or blank saved token counts as a first run, so the current token is stored
            // without posting any event.
            if (savedAppToken.isNullOrBlank()) {
                val currentAppToken = SettingsManager.getAppToken()
                SettingsCache.getInstance()?.editor
                    ?.putString("ib_app_token", currentAppToken)
                    ?.apply()
            } else {
                val newToken = SettingsCache.getInstance()
                    ?.preferences
                    ?.getString("ib_app_token", null)

                // If the saved token differs from the current one, it is overwritten and
                // AppTokenChanged is posted.
                if (newToken != SettingsManager.getAppToken()) {
                    val currentAppToken = SettingsManager.getAppToken()
                    SettingsCache.getInstance()?.editor
                        ?.putString("ib_app_token", currentAppToken)
                        ?.apply()

                    IBGCoreEventPublisher.post(IBGSdkCoreEvent.AppTokenChanged)
                }
            }
        }
    }

    private fun checkForOSVersionChanges(currentOsVersion: Int) {
        osVersionChecker.value.let { versionChecker ->
            versionChecker.settingsManager ?: return

            val preferences = SettingsCache.getInstance()?.preferences

            // -1 means no saved OS version, whether the key or the cache itself is absent.
            val savedOsVersion = preferences?.getInt("os_version", -1) ?: -1
            if (savedOsVersion == -1) {
                SettingsCache.getInstance()?.editor?.putInt("os_version", currentOsVersion)?.apply()
            } else {
                val newVersion = SettingsCache.getInstance()
                    ?.preferences
                    ?.getInt("os_version", -1) ?: -1

                if (newVersion != currentOsVersion) {
                    SettingsCache.getInstance()?.editor?.putInt("os_version", currentOsVersion)?.apply()
                    IBGCoreEventPublisher.post(IBGSdkCoreEvent.OSVersionChanged)
                }
            }
        }
    }


    private fun checkForSDKVersionChanges() {
        sdkVersionChecker.value.let { versionChecker ->
            versionChecker.settingsManager ?: return
            // SdkVersionChanged is posted only when a previous version was recorded and differs
            // from the literal; the stored version is then updated either way.
            if (SettingsManager.getLastSdkVersion() != null && SettingsManager.getLastSdkVersion() != "13.1.0") {
                IBGCoreEventPublisher.post(IBGSdkCoreEvent.SdkVersionChanged)
            }
            SettingsManager.updateLastSdkVersion()
        }
    }
}
