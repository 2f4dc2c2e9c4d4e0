/*
 * Predicate over possibly null views, implemented by the view-type filter objects.
 */
package com.instabug.library.screenshot.instacapture

import android.view.View

internal interface ViewFilter {
    fun matches(view: View?): Boolean
}
