// Stands in for the Instabug SDK's app data provider contract used by the rating dialog controller.
package com.instabug.library.sessionV3.providers

interface AppDataProvider {
    fun isAvailable(): Boolean

    fun setRatingDialogTimestamp(timestamp: Long?)
}
