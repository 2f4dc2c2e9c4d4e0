/*
 * Factory that creates a KeyboardInsetsListener for an activity, wired to the given keyboard
 * callback.
 */
package com.instabug.library.sessionV3.ratingDialogDetection

import android.app.Activity

internal interface KeyboardListenerProvider {
    fun createKeyboardListener(
        activity: Activity,
        keyboardCallback: KeyboardInsetsListener.KeyboardCallback
    ): KeyboardInsetsListener
}
