// Stands in for the Instabug SDK's extra-screenshot helper: the activity (and dialog window, such as a
// bottom sheet's) an extra screenshot is taken of while it is attached, and the capture button it
// shows over the screen (DispatchRunnable kind 9 adds it).
package com.instabug.library.screenshot

import android.app.Activity
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageButton
import java.lang.ref.WeakReference

class ExtraScreenshotHelper {
    private var activity: WeakReference<Activity>? = null
    private var window: WeakReference<Window>? = null

    /** The capture button shown over the screen. */
    @JvmField var a: WeakReference<ImageButton>? = null

    /** Whether the capture button is shown. */
    @JvmField var b: Boolean = false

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

    /** The capture button was pressed on [activity]: that screen is the one to capture, and the button goes. */
    fun onCaptureClicked(activity: Activity) {
        if (this.activity?.get() !== activity) attach(activity, null)
        a?.get()?.let { (it.parent as? ViewGroup)?.removeView(it) }
        a = null
        b = false
    }
}
