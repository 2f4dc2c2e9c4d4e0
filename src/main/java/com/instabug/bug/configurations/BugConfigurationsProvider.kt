/*
 * Holds the bug reporting configuration as one shared object: fixed limits, flags changed at
 * runtime, and values read from the "instabug_bug_reporting" preferences file. The repro steps and
 * repro screenshots checks combine in-memory flags, which setReproStepsEnabled and
 * setReproScreenshotsEnabled change, with a stored plan flag, an InstabugCore check and
 * BugSettings, and each part must be true. The usage exceeded state is not read when accessed:
 * loadUsageExceeded must run before bugReportingUsageExceeded holds the stored value, and
 * isUsageExceededLoaded shows whether that has happened.
 */
package com.instabug.bug.configurations

import android.content.SharedPreferences
import com.instabug.bug.preferences.BugPreferenceKeys
import com.instabug.bug.preferences.BugPreferenceProperty
import com.instabug.bug.settings.BugSettings
import com.instabug.library.Instabug
import com.instabug.library.core.InstabugCore
import com.instabug.library.internal.servicelocator.CoreServiceLocator

internal object BugConfigurationsProvider : BugConfigurations {

    private val defaultTitleMaxLength: Int = 24
    private val defaultDescriptionMaxLength: Int = 125
    private val defaultReproStepsLimit: Int = 2
    private val defaultModeValue = 1

    /**
     * Backed by the bug reporting preferences through BugPreferenceProperty, with the key and the
     * default taken from the pair's first and second values.
     */
    private var lastFetchedLocale: String? by BugPreferenceProperty(
        BugPreferenceKeys.LAST_FETCHED_LOCALE.first,
        BugPreferenceKeys.LAST_FETCHED_LOCALE.second
    )

    /**
     * Kept in memory only, so it starts as true on each process start until setReproStepsEnabled
     * changes it.
     */
    private var reproStepsEnabled: Boolean = true

    /** Whether the backend's plan allows repro screenshots (its features response), kept in the preferences. */
    var isReproScreenshotsAvailable: Boolean by BugPreferenceProperty(
        BugPreferenceKeys.REPRO_SCREENSHOTS_AVAILABLE.first,
        BugPreferenceKeys.REPRO_SCREENSHOTS_AVAILABLE.second
    )

    private var reproScreenshotsEnabled: Boolean = true

    private fun getEditor(): SharedPreferences.Editor? {
        return getSharedPreferences()?.edit()
    }

    /**
     * Looked up again on every call, so it starts working once Instabug has an application
     * context; before that it returns null.
     */
    private fun getSharedPreferences(): com.instabug.library.internal.sharedpreferences.SharedPreferencesWrapper? {
        return Instabug.getApplicationContext()?.let { context ->
            CoreServiceLocator.getSharedPreferences(
                context,
                "instabug_bug_reporting"
            )
        }
    }

    @Volatile
    internal var bugReportingUsageExceeded: Boolean = false

    // Set once the usage exceeded state has been read from preferences
    internal var isUsageExceededLoaded: Boolean = false

    override val maxRecordingLength: Int
        get() = defaultDescriptionMaxLength

    override val maxTitleLength: Int
        get() = defaultTitleMaxLength

    override val maxReproSteps: Int
        get() = defaultReproStepsLimit

    override val isUserConsentGiven: Boolean
        get() {
            // Defaults to true both when the key is missing and when the preferences cannot be
            // opened.
            return getSharedPreferences()?.getBoolean("user_consent", true) ?: true
        }

    override val isReproStepsAvailable: Boolean
        get() {
            return reproStepsEnabled && InstabugCore.t("REPRO_STEPS") && BugSettings.getInstance().isReproStepsSupported
        }

    override val isReproScreenshotsAvailable2: Boolean
        get() {
            // For example, after ReproModesUpdater applies mode 1, reproScreenshotsEnabled is
            // false, so this is false even when the plan allows screenshots.
            return reproScreenshotsEnabled && isReproScreenshotsAvailable && InstabugCore.t("REPRO_STEPS") && BugSettings.getInstance().isReproStepsSupported
        }

    override fun getDefaultModeValue() = defaultModeValue

    override fun setReproStepsEnabled(enabled: Boolean) {
        reproStepsEnabled = enabled
    }

    override fun setReproScreenshotsEnabled(enabled: Boolean) {
        reproScreenshotsEnabled = enabled
    }

    internal fun loadUsageExceeded() {
        // When the preferences cannot be opened, the state still counts as loaded, with the value
        // false.
        synchronized(this) {
            val isUsageExceeded = getSharedPreferences()?.getBoolean(
                "bug_reporting_usage_exceeded",
                false
            ) ?: false

            isUsageExceededLoaded = true
            bugReportingUsageExceeded = isUsageExceeded
        }
    }
}
