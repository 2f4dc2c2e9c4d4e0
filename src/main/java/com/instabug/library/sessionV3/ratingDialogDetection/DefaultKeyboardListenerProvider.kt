/*
 * A default factory whose listeners attach themselves to the given activity's decor view as soon
 * as they are constructed.
 */
package com.instabug.library.sessionV3.ratingDialogDetection

import android.app.Activity

internal class DefaultKeyboardListenerProvider : KeyboardListenerProvider {

    override fun createKeyboardListener(
        activity: Activity,
        keyboardCallback: KeyboardInsetsListener.KeyboardCallback
    ): KeyboardInsetsListener {
        return KeyboardInsetsListener(activity, keyboardCallback)
    }

}
