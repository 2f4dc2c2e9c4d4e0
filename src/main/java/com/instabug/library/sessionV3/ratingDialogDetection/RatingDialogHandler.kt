/*
 * Appends a rate mode for a timestamp, schedules session saves, and resets its state.
 */
package com.instabug.library.sessionV3.ratingDialogDetection

internal interface RatingDialogHandler {
    fun appendRateMode(timestamp: Long, rateMode: String?): String?

    fun scheduleSessionSave(timestamp: Long)

    fun reset()
}
