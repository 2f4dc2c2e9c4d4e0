// Stands in for the Instabug SDK's extra-screenshot helper: the activity (and dialog window, such as a
// bottom sheet's) an extra screenshot is taken of while it is attached.
package com.instabug.library.screenshot

import android.app.Activity
import android.view.Window
import java.lang.ref.WeakReference

class ExtraScreenshotHelper {
    private var activity: WeakReference<Activity>? = null
    private var window: WeakReference<Window>? = null

    /** The window to capture: the attached dialog's, else the activity's. */
    val targetWindow: Window?
        get() = window?.get() ?: activity?.get()?.window

    fun attach(activity: Activity, window: Window?) {
        this.activity = WeakReference(activity)
        this.window = window?.let { WeakReference(it) }
    }

    fun detach() {
        activity = null
        window = null
    }
}
