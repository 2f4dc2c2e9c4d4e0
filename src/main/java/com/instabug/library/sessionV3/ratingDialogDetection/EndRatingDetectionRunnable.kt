/*
 * Ends one rating-dialog detection pass. It copies its two timestamps onto the detector and has
 * RatingDialogDetector.recordRatingDialogData record the detector. It then clears
 * keyboardDurationDetector on API 30 or higher and nulls all three timestamps. Everything runs
 * inside runCatching, so an exception skips the remaining steps and goes to the onFailure logging
 * call instead.
 */
package com.instabug.library.sessionV3.ratingDialogDetection

import android.os.Build

internal class EndRatingDetectionRunnable(
    private val detector: RatingDialogDetector,
    private val startTime: Long,
    private val endTime: Long
) : Runnable {

    override fun run() {
        runCatching {
            with(detector) {
                // startTime is stored as ratingEndMicros and endTime as keyboardShownMicros, and
                // both are set before recordRatingDialogData receives the detector.
                ratingEndMicros = startTime
                keyboardShownMicros = endTime
                RatingDialogDetector.recordRatingDialogData(this)

                // On versions below R (API 30) the keyboard duration detector is left untouched.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    keyboardDurationDetector.clear()
                }

                // Reset the recorded timestamps
                ratingStartMicros = null
                ratingEndMicros = null
                keyboardShownMicros = null
            }
        }.onFailure { e ->
            com.caverock.androidsvg.a_2.B(
                "Error while ending RatingDialogDetection ",
                e,
                0,
                e,
                "IBG-Core",
                e
            )
        }
    }
}
