/*
 * Holds the active view filters, which configure rebuilds from integer type codes in two steps:
 * each code maps to an internal type, then each internal type maps to a filter.
 */
package com.instabug.library.screenshot.instacapture

internal object ViewFilterRegistry : FilterTypeConfigurator {

    var filters: List<ViewFilter> = emptyList()

    fun configure(vararg types: Int) {
        // Duplicate codes collapse here, so each filter appears at most once.
        val viewTypes = types.toSet()
        // Hidden view types are translated to the internal ignored-view types before picking filters
        val hiddenViewTypes: List<Int> = when {
            // No codes, or only zeros, clear the filters and stop.
            viewTypes.isEmpty() || viewTypes.all { it == 0 } -> {
                filters = emptyList()
                return
            }
            else -> viewTypes.mapNotNull {
                when (it) {
                    1 -> 3
                    2 -> 4
                    3 -> 5
                    else -> null
                }
            }
        }

        filters = hiddenViewTypes.mapNotNull {
            when (it) {
                2 -> PrivateViewsFilter
                3 -> TextureViewFilter
                4 -> SurfaceViewFilter
                5 -> WebViewFilter
                else -> null
            }
        }
    }

}
