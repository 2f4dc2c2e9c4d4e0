/*
 * Decides the custom store rate mode written into rating dialog JSON, based on lastRatingTime and
 * the rating and session configurations. It also queues session-save and reset work on the given
 * executor.
 */
package com.instabug.library.sessionV3.ratingDialogDetection

import com.instabug.library.sessionV3.configurations.RatingDialogConfigurations
import com.instabug.library.sessionV3.configurations.RatingDialogDetectionConfig
import com.instabug.library.sessionV3.configurations.SessionConfigurations
import com.instabug.library.sessionV3.configurations.SessionV3Configurations
import com.instabug.library.sessionV3.providers.AppDataProvider
import com.instabug.library.sessionV3.providers.DefaultAppDataProvider
import org.json.JSONObject
import java.util.concurrent.Executor

internal class RatingDialogController(
    rateDetectionConfigurations: RatingDialogDetectionConfig,
    sessionConfigurations: SessionV3Configurations,
    private val executor: Executor,
) : RatingDialogHandler {
    val appDataProvider: AppDataProvider = DefaultAppDataProvider
    val rateDetectionConfigurations: RatingDialogConfigurations = rateDetectionConfigurations
    val sessionConfigurations: SessionConfigurations = sessionConfigurations
    var lastRatingTime: Long? = null

    override fun appendRateMode(timestamp: Long, rateMode: String?): String? {
        // Returns null when no rating time is known or any required flag is off. Otherwise it
        // returns 2 when more than the configured duration has passed and 1 when not. With
        // duration 5000 and lastRatingTime 1000, timestamp 7000 gives 6000 > 5000, so 2; timestamp
        // 4000 gives 3000, so 1.
        fun getRateMode(): Int? {
            return lastRatingTime?.let {
                rateDetectionConfigurations
                    .takeIf {
                        // Sessions V3, rating detection and custom store rate mode must all be
                        // enabled.
                        sessionConfigurations.isSessionsV3Enabled() && it.isEnabled && it.isCustomStoreRateModeEnabled()
                    }?.let { config ->
                        if (timestamp - (lastRatingTime ?: 0L) > config.getCustomStoreRateModeDuration()) 2 else 1
                    }
            }
        }

        // Parses the existing rateMode as JSON, or starts an empty object, then adds csr. If the
        // input is not valid JSON the Result is null and the original rateMode string is returned
        // unchanged.
        getRateMode()?.let { customStoreRateMode ->

            // Set custom store rate mode (csr) field
            return runCatching {
                (rateMode?.let { JSONObject(it) } ?: JSONObject()).apply {
                    put(
                        "csr",
                        customStoreRateMode
                    )
                }.toString()
            }.onFailure { throwable ->
                com.caverock.androidsvg.a_2.B(
                    "Something Went Wrong While adding Custom Store Rate Mode in Rating Dialog Data",
                    throwable,
                    0,
                    throwable,
                    RatingDialogDetector.TAG,
                    throwable
                )
            }.getOrNull() ?: rateMode
        }
        // Reached only when no rate mode applies, so the input passes through untouched.
        return rateMode
    }

    override fun scheduleSessionSave(timestamp: Long) {
        // The save runs on the executor, not on the caller's thread.
        executor.execute(
            RatingDialogTaskRunnable(
                this,
                timestamp,
                1
            )
        )
    }

    override fun reset() {
        // Both values are cleared together inside the executor, so they change in order with the
        // other work queued there.
        executor.execute {
            lastRatingTime = null
            appDataProvider.setRatingDialogTimestamp(null)
        }
    }
}
