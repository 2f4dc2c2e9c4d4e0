// Stands in for Instabug APM's DeviceStateChecker: the screen's state a UI trace records at its start.
package com.instabug.apm.util.device

import android.app.Activity
import android.content.res.Configuration

class DeviceStateChecker {
    /** The screen's orientation. */
    fun a(activity: Activity): String =
        if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) "landscape" else "portrait"

    /** The display's refresh rate, frames per second. */
    fun a_6(activity: Activity): Int = activity.windowManager.defaultDisplay.refreshRate.toInt()
}
