/*
 * Holds a nullable SettingsManager as a public property; nothing else.
 */
package com.instabug.library.coreSDKChecks

import com.instabug.library.settings.SettingsManager

internal class AppTokenChecker(val settingsManager: SettingsManager?)
