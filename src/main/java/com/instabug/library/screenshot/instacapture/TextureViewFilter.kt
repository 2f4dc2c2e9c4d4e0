/*
 * Matches TextureView instances, subclasses included; a null view never matches.
 */
package com.instabug.library.screenshot.instacapture

import android.view.TextureView
import android.view.View

internal object TextureViewFilter : ViewFilter {
    override fun matches(view: View?) = view is TextureView
}
