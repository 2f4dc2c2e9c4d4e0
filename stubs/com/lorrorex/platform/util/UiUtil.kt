// Stands in for the string-translation SDK's UI helper (com.lorrorex.platform, not served): c closes
// a view floating over the app (its close button was tapped) and tells whoever asked.
package com.lorrorex.platform.util

import android.view.View
import android.view.WindowManager

object UiUtil {
    @JvmStatic
    fun c(windowManager: WindowManager, floatingView: View, onClosed: () -> Unit, clicked: View?) {
        windowManager.removeView(floatingView)
        onClosed()
    }
}
