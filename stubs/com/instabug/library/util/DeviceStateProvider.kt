// Stands in for Instabug's reader of the device's state; here the one reading the APM provider of
// the merged callback class makes: the battery level in percent (-1 when unknown); the locale; and the
// screen a UI trace starts on.
package com.instabug.library.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

object DeviceStateProvider {
    @JvmStatic
    fun g(context: Context): Int {
        val battery: Intent = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)) ?: return -1
        val level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        return if (level < 0 || scale <= 0) -1 else level * 100 / scale
    }

    /** The device's locale. */
    @JvmStatic
    fun c(context: Context): String = context.resources.configuration.locales[0].toString()

    /** The name of the screen [activity] shows. */
    @JvmStatic
    fun d(activity: Activity): String = activity.javaClass.simpleName
}
