/*
 * One runnable serves two jobs, chosen by mode. Mode 0 casts target to RatingDialogDetector and
 * stores timestamp as ratingStartMicros. Any other mode casts target to RatingDialogController and
 * stores timestamp as lastRatingTime, then logs it. That happens only when sessions V3, rate
 * detection and the custom rating API are enabled, the app data provider is available and
 * SessionV3Manager.dialogCallback is set. A target of the wrong type for its mode throws
 * ClassCastException.
 */
package com.instabug.library.sessionV3.ratingDialogDetection

import com.instabug.library.sessionV3.manager.SessionV3Manager
import com.instabug.library.util.extenstions.ExtensionsLogger

internal class RatingDialogTaskRunnable(
    private  val target: Any,
    private val timestamp: Long,
    private val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> (target as RatingDialogDetector).ratingStartMicros = timestamp
            else -> (target as RatingDialogController).let {
                // Each takeIf yields null when its check fails, which ends the chain with no
                // effect.
                it.takeIf {
                        it.sessionConfigurations.isSessionsV3Enabled() &&
                                it.rateDetectionConfigurations.isEnabled &&
                                it.rateDetectionConfigurations.isCustomRatingApiEnabled()
                    } ?.takeIf {
                        // Provider availability is checked only after all three configuration
                        // checks pass.
                        it.appDataProvider.isAvailable()
                    } ?.let {
                        if (SessionV3Manager.dialogCallback != null) {
                            it.lastRatingTime = timestamp
                            ExtensionsLogger.logMessage(
                               "Custom Ratting Dialog API is invoked at $timestamp"
                            )
                        }
                    }
            }
        }
    }
}
