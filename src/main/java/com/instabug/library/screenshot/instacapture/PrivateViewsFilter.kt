/*
 * Matches a view only when that exact instance is among the configured private views.
 */
package com.instabug.library.screenshot.instacapture

import android.view.View
import com.instabug.library.settings.SettingsConfig

internal object PrivateViewsFilter : ViewFilter {

    override fun matches(view: View?): Boolean {
        // The set is read again on every call, so updates apply at once.
        @Suppress("UNCHECKED_CAST")
        val privateViews = SettingsConfig.getInstance().privateViews as Set<View?>
        return privateViews.any { it?.id == view?.id && it === view }
    }

}
