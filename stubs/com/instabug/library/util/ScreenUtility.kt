// Stands in for the Instabug SDK's screen helpers used to place its buttons above the navigation bar.
package com.instabug.library.util

import android.app.Activity
import android.view.WindowInsets

object ScreenUtility {
    /** The height of [activity]'s navigation bar, px (0 without one). */
    @JvmStatic
    fun a(activity: Activity): Int =
        activity.window?.decorView?.rootWindowInsets?.getInsets(WindowInsets.Type.navigationBars())?.bottom ?: 0

    /** Whether [activity]'s window shows a navigation bar at its bottom. */
    @JvmStatic
    fun d(activity: Activity): Boolean = a(activity) > 0
}
