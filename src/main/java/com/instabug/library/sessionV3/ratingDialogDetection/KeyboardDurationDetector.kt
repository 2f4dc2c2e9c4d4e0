/*
 * Adds up how long the soft keyboard stays visible, using show/hide callbacks from a
 * KeyboardInsetsListener that it creates on demand. It exposes the running total until clear()
 * detaches the listener and resets all state.
 */
package com.instabug.library.sessionV3.ratingDialogDetection

import android.app.Activity
import java.lang.ref.WeakReference

internal class KeyboardDurationDetector(
    keyboardEventListenerProvider: DefaultKeyboardListenerProvider,
) : KeyboardDurationSource, KeyboardInsetsListener.KeyboardCallback {

    private val keyboardEventListenerProvider: KeyboardListenerProvider = keyboardEventListenerProvider
    /**
     * Timestamp of the latest show that has not yet been matched by a hide, or null.
     */
    private var keyboardShownAt: Long? = null
    private var totalDuration: Long = 0L
    /**
     * Held weakly; the decor view's insets listener is what keeps the listener chain reachable
     * while attached.
     */
    private var listenerRef: WeakReference<KeyboardInsetsListener>? = null
    override fun startDetection(activity: Activity) {
        // A listener is created only when none exists yet or the weak reference was cleared, so
        // repeated calls reuse the live one.
        if (listenerRef?.get() == null) {
            listenerRef = WeakReference(
                keyboardEventListenerProvider.createKeyboardListener(
                    activity,
                    this
                )
            )
        }
    }

    override fun clear() {
        // Clearing the decor view's insets listener stops further keyboard callbacks before the
        // counters are reset.
        listenerRef?.get()?.activityRef?.get()?.window?.decorView?.setOnApplyWindowInsetsListener(
            null
        )
        listenerRef = null

        keyboardShownAt = null
        totalDuration = 0L
    }

    /**
     * A total of zero means no show/hide pair has completed, and that is reported as null.
     */
    override fun getDuration(): Long? = if (totalDuration > 0L) totalDuration else null

    override fun onKeyboardChanged(timestamp: Long, visible: Boolean) {
        if (visible) {
            keyboardShownAt = timestamp
        } else {
            // A hide with no recorded show is ignored. For example, shown at 1000 and hidden at
            // 1600 adds 600, and a second hide without a show adds nothing.
            keyboardShownAt?.takeIf { it > 0L }?.let { shownAt ->
                totalDuration += (timestamp - shownAt)
                keyboardShownAt = null
            }
        }
    }
}
