/*
 * Holds an activity weakly and, when constructed, installs KeyboardInsetsListener2 on its decor
 * view, giving it this object so it can reach the callback and keyboardVisible.
 */
package com.instabug.library.sessionV3.ratingDialogDetection

import android.app.Activity
import java.lang.ref.WeakReference

internal class KeyboardInsetsListener(activity: Activity, val callback: KeyboardCallback) {

    /**
     * Weak so the listener does not keep a finished activity in memory.
     */
    val activityRef = WeakReference(activity)

    var keyboardVisible: Boolean = false

    /**
     * setOnApplyWindowInsetsListener replaces any insets listener already set on the decor view.
     */
    init {
        val insetsListener = KeyboardInsetsListener2(this)
        activityRef.get()?.window?.decorView?.setOnApplyWindowInsetsListener(insetsListener)
    }

    interface KeyboardCallback {
        fun onKeyboardChanged(timestamp: Long, visible: Boolean)
    }
}
