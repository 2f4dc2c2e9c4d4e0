/*
 * Matches SurfaceView instances, subclasses included; a null view never matches.
 */
package com.instabug.library.screenshot.instacapture

import android.view.SurfaceView
import android.view.View

internal object SurfaceViewFilter : ViewFilter {
    override fun matches(view: View?) = view is SurfaceView
}
