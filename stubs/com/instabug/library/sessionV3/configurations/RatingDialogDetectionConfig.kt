// Stands in for the Instabug SDK's in-app review dialog detection settings, read from the
// "instabug" preferences (detection on by default, the custom rating modes off).
package com.instabug.library.sessionV3.configurations

import android.content.Context
import com.instabug.library.Instabug

internal object RatingDialogDetectionConfig : RatingDialogConfigurations {
    private fun preferences() =
        Instabug.getApplicationContext()?.getSharedPreferences("instabug", Context.MODE_PRIVATE)

    override val isEnabled: Boolean
        get() = preferences()?.getBoolean("rating_dialog_detection_enabled", true) ?: true

    override fun isCustomStoreRateModeEnabled(): Boolean =
        preferences()?.getBoolean("custom_store_rate_mode_enabled", false) ?: false

    override fun getCustomStoreRateModeDuration(): Long =
        preferences()?.getLong("custom_store_rate_mode_duration", 0L) ?: 0L

    override fun isCustomRatingApiEnabled(): Boolean =
        preferences()?.getBoolean("custom_rating_api_enabled", false) ?: false
}
