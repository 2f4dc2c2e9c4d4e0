/*
 * Maps a non-null view to a Rect.
 */
package com.instabug.library.screenshot.instacapture

import android.graphics.Rect
import android.view.View

internal interface ViewRectMapper {
    fun map(view: View): Rect
}
