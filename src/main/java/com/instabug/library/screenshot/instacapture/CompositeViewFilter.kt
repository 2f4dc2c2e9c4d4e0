/*
 * Matches a view when any of its filters does; with no filters, nothing matches.
 */
package com.instabug.library.screenshot.instacapture

import android.view.View

internal class CompositeViewFilter(filters: Set<ViewFilter>) : ViewFilter {

    private val filters: MutableSet<ViewFilter> = filters.toMutableSet()

    override fun matches(view: View?) = filters.any { it.matches(view) }
}
