package com.instabug.library.invocation.invoker.screenshotcaptorregistery

import android.app.Activity

/**
 * Registers for the platform's screen-capture notifications per activity (API 34+).
 */
interface ScreenCaptureCallbackRegistry {
    fun register(activity: Activity)

    fun unregister(activity: Activity)
}
