// Stands in for the Instabug SDK's extra-screenshot helper: while an extra screenshot is being taken,
// its capture button is shown over the screen it is attached to (DispatchRunnable kind 9): the app's
// screen in front, or a bottom sheet shown over it (the fragments' lifecycle events, TaggedCallback
// accept 4, move it there and back). A tap draws that window, without the button, and hands the bitmap on.
package com.instabug.library.screenshot

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageButton
import com.instabug.chat.screenrecording.TaggedCallback
import com.instabug.library.tracking.InstabugInternalTrackingDelegate
import com.lorrorex.platform.data.DispatchRunnable
import io.reactivexport.disposables.Disposable
import java.lang.ref.WeakReference

class ExtraScreenshotHelper(private val onCaptured: (Activity, Bitmap) -> Unit) {
    private var activity: WeakReference<Activity>? = null
    private var window: WeakReference<Window>? = null
    private var fragmentEvents: Disposable? = null

    /** The capture button shown over the screen. */
    @JvmField var a: WeakReference<ImageButton>? = null

    /** Whether the capture button is shown. */
    @JvmField var b: Boolean = false

    /** The window to capture: the attached dialog's, else the activity's. */
    val targetWindow: Window?
        get() = window?.get() ?: activity?.get()?.window

    /** Shows the capture button on [activity], following the bottom sheets shown over it until a capture. */
    fun start(activity: Activity) {
        fragmentEvents = InstabugInternalTrackingDelegate.fragmentEvents()
            .h(TaggedCallback(this, 4), io.reactivexport.internal.functions.a_2.e)
        attach(activity, null)
    }

    /** The capture button goes onto [window] (a dialog's) or else [activity]'s; on the main thread. */
    fun attach(activity: Activity, window: Window?) {
        this.activity = WeakReference(activity)
        this.window = window?.let { WeakReference(it) }
        val container = (window ?: activity.window).decorView as? ViewGroup ?: return
        val button = ImageButton(activity).apply {
            id = com.instabug.library.R.id.instabug_extra_screenshot_button
            setImageResource(android.R.drawable.ic_menu_camera)
        }
        DispatchRunnable(this, container, button, activity, 9).run()
    }

    fun detach() {
        activity = null
        window = null
        a?.get()?.let { (it.parent as? ViewGroup)?.removeView(it) }
        a = null
        b = false
    }

    /** The capture button was pressed on [activity]: the window it was on is drawn, and the helper is done. */
    fun onCaptureClicked(activity: Activity) {
        val view = (targetWindow ?: activity.window).decorView
        detach()
        fragmentEvents?.dispose()
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        onCaptured(activity, bitmap)
    }
}
