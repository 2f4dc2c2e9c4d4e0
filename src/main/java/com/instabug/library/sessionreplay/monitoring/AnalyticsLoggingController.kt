/*
 * Tallies session replay monitoring counters and error codes in one mutable analytics object, and
 * writes a copy of that object to the monitoring store after each update. startSession must run
 * first because it creates the object. Before that, or after shutdown clears it, the recording
 * methods change nothing and write nothing. Calling startSession again starts the tallies over.
 */
package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.sessionreplay.model.SessionReplayLog
import com.instabug.library.util.extenstions.ExtensionsLogger

private const val TAG = "IBG-SR"

internal class AnalyticsLoggingController(
    val dataStore: MonitoringStore,
) : LoggingController {
    private var analytics: SessionAnalytics? = null

    override fun startSession(sessionId: String) {
        ExtensionsLogger.log("[Monitoring] Initializing logging controller", TAG)
        analytics = SessionAnalytics(sessionId)
    }

    override fun recordError(error: Throwable?) {
        // A null error returns before any write. Any other error still causes a store write, even
        // when no monitored error appears among its causes.
        if (error == null) return
        // The deepest MonitoredError in the cause chain wins
        val monitoredError =
            generateSequence(error) { it.cause }
                .filterIsInstance<MonitoredError>()
                .lastOrNull()
        if (monitoredError != null) {
            analytics?.errors?.add(monitoredError.error)
        }
        analytics?.let { dataStore.writeLog(it.copy()) }
    }

    override fun logEvent(
        log: SessionReplayLog,
        flags: Int,
    ) {
        // Only flags with bit 0x80 or 0x20 set are tracked
        if (flags and 0xa0 <= 0) return

        analytics?.let {
            // Log types other than the four listed change no counter but are still written below.
            when (log.logType) {
                "IBG_LOG" -> it.ibgLogsCount++
                "USER_STEP" -> it.userStepsCount++
                "NETWORK_LOG" -> it.networkLogsCount++
                "SCREENSHOT" -> it.screenshotsMetadataCount++
                else -> {}
            }
        }

        // Bit 0x80 marks a violation; the full flag value selects its kind
        if (flags and 0x80 > 0) {
            analytics?.let {
                // Only the exact values 129, 130 and 131 match here. For example, flags 130 passes
                // both bit tests (130 and 0xa0 is 128) and adds one to
                // sessionStorageViolationDrops. Flags 132 passes both tests too but changes
                // nothing.
                when (flags) {
                    129 -> it.aggregateStorageViolation = true
                    130 -> it.sessionStorageViolationDrops++
                    131 -> it.samplingDrops++
                    else -> {}
                }
            }
        }

        analytics?.let { dataStore.writeLog(it.copy()) }
    }

    override fun applyFlags(flags: Int) {
        // The bit test is the same as in logEvent. For example, flags 0x20 adds a screenshot with
        // no violation change, while 0x40 returns early with no write.
        if (flags and 0xa0 <= 0) return
        analytics?.let { it.screenshotsCount++ }

        if (flags and 0x80 > 0) {
            analytics?.let {
                when (flags) {
                    129 -> it.aggregateStorageViolation = true
                    // Unlike logEvent, here value 130 counts toward screenshot storage drops.
                    130 -> it.screenshotsStorageViolationDrops++
                    131 -> it.samplingDrops++
                    else -> {}
                }
            }
        }

        analytics?.let { dataStore.writeLog(it.copy()) }
    }

    override fun applyConfigurations(configurations: SessionReplayConfigSnapshot) {
        analytics?.let { current ->
            // An error code is recorded for every configuration flag that is off
            val errors = mutableSetOf<String>()

            if (!configurations.enabledOverride) {
                errors.add("501")
            }

            if (!configurations.screenRecordingEnabled) {
                errors.add("511")
            }

            if (!configurations.networkLoggingEnabled) {
                errors.add("512")
            }

            if (!configurations.userStepsEnabled) {
                errors.add("521")
            }

            if (!configurations.screenshotsEnabled) {
                errors.add("522")
            }

            if (!configurations.maskingEnabled) {
                errors.add("531")
            }

            if (!configurations.samplingEnabled) {
                errors.add("532")
            }

            if (!configurations.storageLimitsEnabled) {
                errors.add("541")
            }

            if (!configurations.crashLogsEnabled) {
                errors.add("542")
            }

            if (!configurations.autoDropsEnabled) {
                errors.add("543")
            }

            // Codes only accumulate across calls, because nothing here removes a code when a later
            // snapshot turns its flag back on.
            current.errors.addAll(errors)
        }

        analytics?.let { dataStore.writeLog(it.copy()) }
    }

    override fun shutdown() {
        ExtensionsLogger.log("[Monitoring] Shutting down logging controller", TAG)
        analytics = null
    }
}
