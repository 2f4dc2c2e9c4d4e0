/*
 * Matches WebView instances, subclasses included; a null view never matches.
 */
package com.instabug.library.screenshot.instacapture

import android.view.View
import android.webkit.WebView

internal object WebViewFilter : ViewFilter {
    override fun matches(view: View?) = view is WebView
}
