/*
 * Starts collecting for an activity; ScreenshotTask reads the Future's result as a list of rects.
 */
package com.instabug.library.screenshot.instacapture

import android.app.Activity
import java.util.concurrent.Future

internal interface RectCollector {
    fun collect(activity: Activity): Future<*>
}
