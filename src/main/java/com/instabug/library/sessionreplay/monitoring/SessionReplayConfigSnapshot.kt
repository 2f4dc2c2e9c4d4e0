package com.instabug.library.sessionreplay.monitoring

/**
 * Each flag is copied once at construction, so later configuration changes do not alter this
 * snapshot.
 */
internal class SessionReplayConfigSnapshot(
    configurations: com.instabug.library.sessionreplay.configurations.a_2,
    val enabledOverride: Boolean
) {
    val screenRecordingEnabled: Boolean = configurations.x()
    val networkLoggingEnabled: Boolean = configurations.k()
    val userStepsEnabled: Boolean = configurations.e()
    val screenshotsEnabled: Boolean = configurations.w()
    val maskingEnabled: Boolean = configurations.v()
    val samplingEnabled: Boolean = configurations.o()
    val storageLimitsEnabled: Boolean = configurations.r()
    val crashLogsEnabled: Boolean = configurations.u()
    val autoDropsEnabled: Boolean = configurations.f()
}
