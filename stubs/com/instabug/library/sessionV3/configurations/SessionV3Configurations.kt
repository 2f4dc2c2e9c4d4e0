// Stands in for the Instabug SDK's session (v3) settings, read from the "instabug" preferences with
// their defaults: sessions and experiments on, 200 experiments kept per session.
package com.instabug.library.sessionV3.configurations

import android.content.Context
import com.instabug.library.Instabug

internal object SessionV3Configurations : SessionConfigurations {
    private fun preferences() =
        Instabug.getApplicationContext()?.getSharedPreferences("instabug", Context.MODE_PRIVATE)

    override fun isSessionsV3Enabled(): Boolean = preferences()?.getBoolean("sessions_v3_enabled", true) ?: true

    fun isExperimentsEnabled(): Boolean = preferences()?.getBoolean("experiments_enabled", true) ?: true

    fun getExperimentsStoreLimit(): Int? = preferences()?.getInt("experiments_store_limit", 200)
}
