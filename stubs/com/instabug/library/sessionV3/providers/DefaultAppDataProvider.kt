// Stands in for the Instabug SDK's default app and session data provider: the application context
// and the "instabug" preferences.
package com.instabug.library.sessionV3.providers

import android.content.Context
import com.instabug.library.Instabug

internal object DefaultAppDataProvider : AppDataProvider, SessionDataProvider {
    private fun preferences() =
        Instabug.getApplicationContext()?.getSharedPreferences("instabug", Context.MODE_PRIVATE)

    override fun isAvailable(): Boolean = Instabug.getApplicationContext() != null

    override fun setRatingDialogTimestamp(timestamp: Long?) {
        preferences()?.edit()?.apply {
            if (timestamp == null) remove("rating_dialog_timestamp") else putLong("rating_dialog_timestamp", timestamp)
        }?.commit()
    }

    override fun isRatingDialogTelemetryEnabled(): Boolean =
        preferences()?.getBoolean("rating_dialog_telemetry_enabled", true) ?: true
}
