// Stands in for the Instabug SDK's in-app review dialog detection settings contract.
package com.instabug.library.sessionV3.configurations

interface RatingDialogConfigurations {
    val isEnabled: Boolean

    fun isCustomStoreRateModeEnabled(): Boolean

    /** Microseconds after a custom rating call within which a store rating counts as its result. */
    fun getCustomStoreRateModeDuration(): Long

    fun isCustomRatingApiEnabled(): Boolean
}
