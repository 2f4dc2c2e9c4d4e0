// Stands in for the Instabug SDK's session data provider contract used by the rating dialog detector.
package com.instabug.library.sessionV3.providers

interface SessionDataProvider {
    fun isRatingDialogTelemetryEnabled(): Boolean
}
