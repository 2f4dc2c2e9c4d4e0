// Stands in for the Instabug SDK's floating button shown while the screen is recorded (not served by
// any registry): a(fab, activity) puts it on the activity's window, taking it off the previous one; a
// tap on it ends the recording.
package com.instabug.bug.invocation.invoker

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import com.instabug.bug.internal.video.ScreenRecorder

class ScreenRecordingFab {
    var button: ImageButton? = null

    companion object {
        @JvmStatic
        fun a(fab: ScreenRecordingFab, activity: Activity) {
            val root = activity.window.decorView as? ViewGroup ?: return
            fab.button?.let { (it.parent as? ViewGroup)?.removeView(it) }
            fab.button = ImageButton(activity).apply {
                id = com.instabug.bug.R.id.instabug_floating_button
                setImageResource(android.R.drawable.ic_media_pause)
                setOnClickListener { root.removeView(it); ScreenRecorder.getInstance().finish() }
            }
                .also { root.addView(it, FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM or Gravity.END)) }
        }
    }
}
