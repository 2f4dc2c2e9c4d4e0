/*
 * Walks an activity's view tree on an IO pool thread and gathers the screen rects of views that
 * the filter matches, returning a future of that list.
 */
package com.instabug.library.screenshot.instacapture

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import com.instabug.library.util.threading.PoolProvider
import java.util.concurrent.Future

internal class ViewTreeRectCollector(
    private val viewsFilter: ViewFilter,
    private val mapper: ViewRectMapper
) : RectCollector {

    override fun collect(activity: Activity): Future<*> {
        // The future yields the rect list that collectRects fills from the decor view down.
        return PoolProvider.submitIOTask {
            val rects = ArrayList<Rect>()
            collectRects(activity.window.decorView, rects)
            rects
        }
    }

    fun collectRects(view: View, rects: ArrayList<Rect>) {
        // A matching view is mapped as a whole and its children are skipped; non-matching groups
        // are searched depth-first in child order.
        if (viewsFilter.matches(view)) {
            rects.add(mapper.map(view))
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                collectRects(child, rects)
            }
        }
    }

}
