/*
 * Serializes RatingDialogData into a compact JSON string with short keys.
 */
package com.instabug.library.sessionV3.ratingDialogDetection

import com.instabug.library.map.Mapper
import org.json.JSONObject

internal class RatingDialogDataMapper : Mapper<RatingDialogData, String> {
    override fun map(from: RatingDialogData): String {
        return JSONObject().apply {
            put(RATING_DLG_END_TIMESTAMP_MICROS_KEY, from.endTimeStampMicros)
            put(RATING_DLG_DURATION_MICROS_KEY, from.dialogDurationMicros)
            // The keyboard key is left out when its value is null. For example, data (10, 20,
            // null) becomes {"etmus":10,"dmus":20}.
            from.keyboardDurationMicros?.let { put(RATING_DLG_KEYBOARD_DURATION_MICROS_KEY, it) }
        }.toString()
    }

    private companion object {
        private const val RATING_DLG_END_TIMESTAMP_MICROS_KEY = "etmus"
        private const val RATING_DLG_DURATION_MICROS_KEY = "dmus"
        private const val RATING_DLG_KEYBOARD_DURATION_MICROS_KEY = "kdmus"
    }
}
