// Stands in for the Instabug SDK's Session Replay configurations contract: the server's
// availability flags and limits and the app's own switches. The monitoring snapshot also reads
// five switches (masking, sampling, storage limits, crash logs, auto drops) that no settings in this
// build turn off: they answer on.
package com.instabug.library.sessionreplay.configurations

interface SessionReplayConfigurations : ScreenshotConfigurations {
    val maxLogs: Int
    val samplingRate: Int
    val maxSessionSize: Float
    val maxScreenshotsSizePerSession: Float
    var lastSyncTime: Long
    val isMonitoringAvailable: Boolean

    fun onConfigChanged(newConfig: String)
    fun getSchemaVersion(): Int
    fun isSrAvailable(): Boolean
    fun isSrActive(): Boolean
    fun getSyncInterval(): Int
    fun isNetworkLogsAvailable(): Boolean
    fun isNetworkLogsEnabled(): Boolean
    fun isNetworkLogsActive(): Boolean
    fun isIbgLogsAvailable(): Boolean
    fun isIbgLogsEnabled(): Boolean
    fun getLogLimit(logType: String): Int
    fun isUserStepsAvailable(): Boolean
    fun isUserStepsEnabled(): Boolean
    fun setUserStepsEnabled(isEnabled: Boolean)
    fun canUseUserSteps(): Boolean
    fun isScreenshotsAvailable(): Boolean
    fun isFullModeEnabled(): Boolean
    fun isModeEnabled(): Boolean
    fun getMaxSdkSize(): Float
    fun isDependOnSessionV3(): Boolean
    fun isRecordingActive(): Boolean
    fun canRecord(): Boolean
    fun canMonitor(): Boolean
    fun setIbgLogsEnabled(isEnabled: Boolean)
    fun setNetworkLogsEnabled(isEnabled: Boolean)
    fun setRecordingEnabled(isEnabled: Boolean)
    fun setMonitoringEnabled(isEnabled: Boolean)
    fun setSrEnabled(isEnabled: Boolean)
    fun applyModes(modesMap: Map<Int, Int>)
    fun isMaskingEnabled(): Boolean = true
    fun isSamplingEnabled(): Boolean = true
    fun isStorageLimitsEnabled(): Boolean = true
    fun isCrashLogsEnabled(): Boolean = true
    fun isAutoDropsEnabled(): Boolean = true
}
