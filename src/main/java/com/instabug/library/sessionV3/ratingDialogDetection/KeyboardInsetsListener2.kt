/*
 * Turns window-inset callbacks into keyboard show and hide events. The timestamp is taken on the
 * calling thread, while the IME visibility check runs on a background executor. That check reports
 * to detector.callback only when the visibility differs from detector.keyboardVisible.
 * WindowInsets.Type.ime() needs API 30.
 */
package com.instabug.library.sessionV3.ratingDialogDetection

import android.view.View
import android.view.WindowInsets
import com.instabug.library.util.threading.PoolProvider

internal class KeyboardInsetsListener2(private val detector: KeyboardInsetsListener) :
    View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        // Timestamp in microseconds
        val timestamp: Long = System.nanoTime() / 1000
        PoolProvider.postTaskOnExecutor({
            // Reports only a change of the keyboard's visibility.
            val visible = insets.isVisible(WindowInsets.Type.ime())
            if (visible != detector.keyboardVisible) {
                detector.keyboardVisible = visible
                detector.callback.onKeyboardChanged(timestamp, visible)
            }
        }, "KeyboardListener")
        // The insets are returned as received, so this listener neither consumes nor alters them.
        return insets
    }
}
