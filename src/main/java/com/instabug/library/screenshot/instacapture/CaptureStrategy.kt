/*
 * Captures an activity's screen and reports a bitmap or an error through a callback.
 */
package com.instabug.library.screenshot.instacapture

import android.app.Activity

internal interface CaptureStrategy {
    fun capture(activity: Activity, callback: ScreenshotTask.CaptureCallback)
}
