/*
 * Captures the session replay configuration flags once, at construction, so later changes to the
 * configurations object do not alter a snapshot already handed on, such as the one
 * SessionReplayMonitor passes to the logging controller. enabledOverride is stored as given and is
 * not read from the configurations.
 */
package com.instabug.library.sessionreplay.monitoring

internal class SessionReplayConfigSnapshot(
    configurations: com.instabug.library.sessionreplay.configurations.SessionReplayConfigurations,
    val enabledOverride: Boolean
) {
    val screenRecordingEnabled: Boolean = configurations.isRecordingActive()
    val networkLoggingEnabled: Boolean = configurations.isNetworkLogsActive()
    val userStepsEnabled: Boolean = configurations.canUseUserSteps()
    val screenshotsEnabled: Boolean = configurations.isScreenshotsAvailable()
    val maskingEnabled: Boolean = configurations.isMaskingEnabled()
    val samplingEnabled: Boolean = configurations.isSamplingEnabled()
    val storageLimitsEnabled: Boolean = configurations.isStorageLimitsEnabled()
    val crashLogsEnabled: Boolean = configurations.isCrashLogsEnabled()
    val autoDropsEnabled: Boolean = configurations.isAutoDropsEnabled()
}
