/*
 * Holds the session replay settings in two tiers. Server-side availability flags, limits and sizes
 * are delegated to preference properties from CoreServiceLocator, keyed by SessionReplayConfigKey,
 * and are rewritten by onConfigChanged from a JSON string. Local enabled flags are plain fields
 * that start true in each instance and change through setters or applyModes. Most active and can
 * checks require both tiers, so a feature needs server availability and must not be switched off
 * locally.
 */
package com.instabug.library.sessionreplay.configurations

import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.sessionreplay.SessionReplayConfigKey
import org.json.JSONObject

internal class SessionReplayConfigurationsImpl : SessionReplayConfigurations {
    /**
     * Delegated properties are read and written through the preference property on every access,
     * whereas the plain vars below live only in this instance.
     */
    private var srAvailable: Boolean by CoreServiceLocator.createPreferencesPropertyFromPair(SessionReplayConfigKey.SR_AVAILABLE)
    /**
     * Local switch; isSrActive needs it and srAvailable together.
     */
    private var srEnabled: Boolean = true
    private var srSyncInterval: Int by CoreServiceLocator.createPreferencesPropertyFromPair(SessionReplayConfigKey.SYNC_INTERVAL)
    private var networkLogsAvailable: Boolean by CoreServiceLocator.createPreferencesPropertyFromPair(SessionReplayConfigKey.NETWORK_LOGS_AVAILABLE)
    private var networkLogsEnabled: Boolean = true
    private var networkLogLimit: Int by CoreServiceLocator.createPreferencesPropertyFromPair(SessionReplayConfigKey.NETWORK_LOGS_LIMIT)
    private var ibgLogsAvailable: Boolean by CoreServiceLocator.createPreferencesPropertyFromPair(SessionReplayConfigKey.IBG_LOGS_AVAILABLE)
    private var ibgLogsEnabled: Boolean = true
    private var ibgLogsLimit: Int by CoreServiceLocator.createPreferencesPropertyFromPair(SessionReplayConfigKey.IBG_LOGS_LIMIT)
    private var userStepsAvailable: Boolean by CoreServiceLocator.createPreferencesPropertyFromPair(SessionReplayConfigKey.USER_STEPS_AVAILABLE)
    private var userStepsEnabled: Boolean = true
    private var screenshotsAvailable: Boolean by CoreServiceLocator.createPreferencesPropertyFromPair(SessionReplayConfigKey.SCREENSHOTS_AVAILABLE)
    private var fullModeEnabled: Boolean = true
    /**
     * JpegBitmapEncoder reads this as a fraction. It is read-only outside this class and written
     * only by parseSessionReplayConfig.
     */
    override var screenshotsCompressionQuality: Float by CoreServiceLocator.createPreferencesPropertyFromPair(SessionReplayConfigKey.SCREENSHOTS_COMPRESSION_QUALITY)
        private set
    private var modeEnabled: Boolean = true
    private var maxSDKSize: Float by CoreServiceLocator.createPreferencesPropertyFromPair(SessionReplayConfigKey.MAX_SDK_SIZE)
    override var maxLogs: Int by CoreServiceLocator.createPreferencesPropertyFromPair(SessionReplayConfigKey.MAX_LOGS)
        private set
    override var samplingRate: Int by CoreServiceLocator.createPreferencesPropertyFromPair(SessionReplayConfigKey.SAMPLING_RATE)
        private set
    override var maxSessionSize: Float by CoreServiceLocator.createPreferencesPropertyFromPair(SessionReplayConfigKey.MAX_SESSION_SIZE)
        private set
    override var maxScreenshotsSizePerSession: Float by CoreServiceLocator.createPreferencesPropertyFromPair(SessionReplayConfigKey.MAX_SCREENSHOTS_SIZE_PER_SESSION)
        private set
    /**
     * Unlike the other overridden values, this one has a public setter.
     */
    override var lastSyncTime: Long by CoreServiceLocator.createPreferencesPropertyFromPair(SessionReplayConfigKey.LAST_SYNC_TIME)
    override var isMonitoringAvailable: Boolean by CoreServiceLocator.createPreferencesPropertyFromPair(
        SessionReplayConfigKey.MONITORING_AVAILABLE)
        private set
    private var recordingEnabled: Boolean = true
    private var monitoringEnabled: Boolean = true
    private var dependOnSessionV3: Boolean by CoreServiceLocator.createPreferencesPropertyFromPair(SessionReplayConfigKey.DEPEND_ON_SESSION_V3)
    private var internalSessionLinkPrefix: String by CoreServiceLocator.createPreferencesPropertyFromPair(
        SessionReplayConfigKey.INTERNAL_SESSION_LINK_PREFIX)

    /**
     * The top-level log limits are parsed first, then the session_replay block. Malformed JSON is
     * caught before anything is written. A failure partway through is caught as well, and values
     * assigned before it stay set.
     */
    override fun onConfigChanged(newConfig: String) {
       runCatching {
           JSONObject(newConfig).apply {
               parseLogLimits(this)
               parseSessionReplayConfig(this)
           }
       }.onFailure {
           com.caverock.androidsvg.a_2.B(
               "Something Went Wrong While Handling Session Replay Configurations Change",
               it,
               0,
               it,
               "IBG-Core",
               it
           )
       }
    }

    override fun getSchemaVersion(): Int {
        return 3
    }

    override fun isSrAvailable(): Boolean {
        return srAvailable
    }

    override fun isSrActive(): Boolean {
        return srEnabled && isSrAvailable()
    }

    override fun getSyncInterval(): Int {
        return srSyncInterval
    }

    override fun isNetworkLogsAvailable(): Boolean {
        return networkLogsAvailable
    }

    override fun isNetworkLogsEnabled(): Boolean {
        return networkLogsEnabled
    }

    override fun isNetworkLogsActive(): Boolean {
        return isNetworkLogsAvailable() && isNetworkLogsEnabled()
    }

    override fun isIbgLogsAvailable(): Boolean {
        return ibgLogsAvailable
    }

    override fun isIbgLogsEnabled(): Boolean {
        return ibgLogsEnabled
    }

    /**
     * Only IBG_LOG and NETWORK_LOG have limits; any other string gets Int.MAX_VALUE, which imposes
     * no practical cap.
     */
    override fun getLogLimit(logType: String): Int {
        return when (logType) {
            "IBG_LOG" -> {
                ibgLogsLimit
            }
            "NETWORK_LOG" -> {
                networkLogLimit
            }
            else -> {
                Int.MAX_VALUE
            }
        }
    }

    override fun isUserStepsAvailable(): Boolean {
        return userStepsAvailable
    }

    override fun isUserStepsEnabled(): Boolean {
        return userStepsEnabled
    }

    override fun setUserStepsEnabled(isEnabled: Boolean) {
        userStepsEnabled = isEnabled
    }

    override fun canUseUserSteps(): Boolean {
        return isUserStepsAvailable() && isUserStepsEnabled()
    }

    override fun isScreenshotsAvailable(): Boolean {
        return screenshotsAvailable
    }

    override fun isFullModeEnabled(): Boolean {
        return fullModeEnabled
    }

    override fun isModeEnabled(): Boolean {
        return modeEnabled
    }

    override fun getMaxSdkSize(): Float {
        return maxSDKSize
    }

    override fun isDependOnSessionV3(): Boolean {
        return dependOnSessionV3
    }

    /**
     * Depends only on the IBG log flags, not on recordingEnabled or the session replay flags.
     */
    override fun isRecordingActive(): Boolean {
        return isIbgLogsAvailable() && isIbgLogsEnabled()
    }

    /**
     * Needs the local recording switch plus srEnabled and srAvailable.
     */
    override fun canRecord(): Boolean {
        return recordingEnabled && isSrActive()
    }

    override fun canMonitor(): Boolean {
        // Monitoring additionally needs screenshots to be available.
        return monitoringEnabled && isSrActive() && isScreenshotsAvailable()
    }

    override fun setIbgLogsEnabled(isEnabled: Boolean) {
        ibgLogsEnabled = isEnabled
    }

    override fun setNetworkLogsEnabled(isEnabled: Boolean) {
        networkLogsEnabled = isEnabled
    }

    override fun setRecordingEnabled(isEnabled: Boolean) {
        recordingEnabled = isEnabled
    }

    override fun setMonitoringEnabled(isEnabled: Boolean) {
        monitoringEnabled = isEnabled
    }

    override fun setSrEnabled(isEnabled: Boolean) {
        srEnabled = isEnabled
    }

    /**
     * Only key 4 is read. Without it nothing changes. A value of 0 or less turns all four flags
     * off, 1 turns mode and recording on but full mode and monitoring off, and 2 or more turns all
     * four on.
     */
    override fun applyModes(modesMap: Map<Int, Int>) {
        modesMap[4]?.let {
            modeEnabled = it > 0
            // These assignments overwrite earlier setRecordingEnabled or setMonitoringEnabled
            // calls, and later setter calls can diverge again from modeEnabled and
            // fullModeEnabled.
            recordingEnabled = modeEnabled
            fullModeEnabled = it > 1
            monitoringEnabled = fullModeEnabled
        }
    }

    private fun parseLogLimits(configJson: JSONObject): JSONObject {
        // Both limits are read from the top level rather than from session_replay. A missing key
        // falls back to 10240 or 500 characters.
        networkLogLimit = configJson.optInt("network_log_char_limit", 10240)
        ibgLogsLimit = configJson.optInt("instabug_log_char_limit", 500)
        return configJson
    }

    private fun parseSessionReplayConfig(configJson: JSONObject): JSONObject? {
        // Without a session_replay object nothing below is written and the previous values stay.
        // When the object is present, each missing key takes its default, so a block lacking
        // enabled sets srAvailable to false.
        return configJson.optJSONObject("session_replay")?.apply {
            srAvailable = optBoolean("enabled", false)
            srSyncInterval = optInt("sync_interval_min", 360)
            networkLogsAvailable = optBoolean("network", true)
            userStepsAvailable = optBoolean("user_steps", true)
            screenshotsAvailable = optBoolean("screenshots", true)
            // The 0.25 default becomes JPEG quality 25 in JpegBitmapEncoder.
            screenshotsCompressionQuality = optDouble("screenshots_compression", 0.25).toFloat()
            ibgLogsAvailable = optBoolean("instabug_log", true)
            maxSDKSize = optDouble("max_sdk_mb", 50.0).toFloat()
            maxLogs = optInt("max_logs", 500)
            samplingRate = optInt("sampling_rate", 30)
            maxSessionSize = optDouble("max_session_mb", 15.0).toFloat()
            maxScreenshotsSizePerSession = optDouble("max_session_screenshots_mb", 2.0).toFloat()
            dependOnSessionV3 = optBoolean("depend_sync_v3", true)
            isMonitoringAvailable = optBoolean("monitoring_metadata_enabled", true)
            // A missing url stores the literal broken_link.
            internalSessionLinkPrefix = optString("url", "broken_link")
        }
    }
}
