// Stands in for the Instabug SDK's floating button shown while the screen is recorded (not served by
// any registry): a(fab, activity) puts it on the activity's window, taking it off the previous one.
package com.instabug.bug.invocation.invoker

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton

class ScreenRecordingFab {
    var button: ImageButton? = null

    companion object {
        @JvmStatic
        fun a(fab: ScreenRecordingFab, activity: Activity) {
            val root = activity.window.decorView as? ViewGroup ?: return
            fab.button?.let { (it.parent as? ViewGroup)?.removeView(it) }
            fab.button = ImageButton(activity).apply { setImageResource(android.R.drawable.ic_media_pause) }
                .also { root.addView(it, FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM or Gravity.END)) }
        }
    }
}
