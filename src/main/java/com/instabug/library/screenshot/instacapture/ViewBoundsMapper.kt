/*
 * Maps a view to a rectangle of its full width and height, placed at its on-screen location.
 */
package com.instabug.library.screenshot.instacapture

import android.graphics.Rect
import android.view.View

internal object ViewBoundsMapper : ViewRectMapper {

    override fun map(view: View): Rect {
        // Hidden views, and views whose root view has no parent, start from an empty rect.
        val isShownAndAttached = view.visibility == View.VISIBLE && view.rootView.parent != null
        val rect: Rect = if (isShownAndAttached) {
            val tempRect = Rect()
            if (!view.getGlobalVisibleRect(tempRect)) tempRect else Rect()
        } else {
            Rect()
        }

        val locationOnScreen = IntArray(2)
        view.getLocationOnScreen(locationOnScreen)
        // Screen offsets are added to the rect's current edges, then width and height set the far
        // edges. For example, an empty rect, location (10, 20) and a 100x50 view give left 10, top
        // 20, right 110, bottom 70.
        rect.run {
            top += locationOnScreen[1]
            bottom = top + view.height
            left += locationOnScreen[0]
            right = left + view.width
        }

        return rect
    }

}
