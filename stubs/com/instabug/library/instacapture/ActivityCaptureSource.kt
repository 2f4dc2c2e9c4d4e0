// Stands in for the Instabug SDK's capture source: the activity a screenshot is taken of, held weakly.
package com.instabug.library.instacapture

import android.app.Activity
import java.lang.ref.WeakReference

class ActivityCaptureSource(activity: Activity) {
    private val reference = WeakReference(activity)

    val activity: Activity?
        get() = reference.get()
}
