/*
 * Runs one of four actions on the given view, picked by taskId: enable it, request a layout, focus
 * it and show the keyboard, or pass it to a_2.I0.
 */
package com.torriria.wallet.utils.debug

import android.view.View
import com.google.android.material.internal.ViewUtils

class ViewClickTask(val view: View, val taskId: Int) : Runnable {
    override fun run() {
        when (taskId) {
            0 -> view.isEnabled = true
            1 -> view.requestLayout()
            2 -> {
                ViewUtils.requestFocusAndShowKeyboard(view, false)
            }
            else -> com.instabug.chat.ui.chat.a_2.I0(view)
        }
    }
}
