package com.instabug.library.sessionV3.ratingDialogDetection

/**
 * Rating dialog measurements in microseconds; the keyboard duration is null when none was
 * recorded.
 */
internal data class RatingDialogData(
    val endTimeStampMicros: Long,
    val dialogDurationMicros: Long,
    val keyboardDurationMicros: Long?,
)
