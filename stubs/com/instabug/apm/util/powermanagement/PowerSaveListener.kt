// Stands in for Instabug APM's power-mode parts: the receiver that tells observers each change of
// power-save mode and the provider that tells one its state now.
package com.instabug.apm.util.powermanagement

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.PowerManager
import java.util.concurrent.CopyOnWriteArraySet

private fun Context.isPowerSaveMode(): Boolean =
    (getSystemService(Context.POWER_SERVICE) as? PowerManager)?.isPowerSaveMode ?: false

/** Tells its observers each change of power-save mode (registered with the first observer). */
class PowerSaveListener(private val context: Context) : BroadcastReceiver() {
    private val observers = CopyOnWriteArraySet<PowerStateObserver>()

    fun a(observer: PowerStateObserver) {
        if (observers.add(observer) && observers.size == 1) {
            context.registerReceiver(this, IntentFilter(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED))
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        val enabled = context.isPowerSaveMode()
        observers.forEach { it.onPowerSaveModeChanged(enabled) }
    }
}

/** Tells an observer the power-save mode as it is now. */
class PowerModeProvider(private val context: Context) {
    fun a(observer: PowerStateObserver) {
        observer.onPowerSaveModeChanged(context.isPowerSaveMode())
    }
}
