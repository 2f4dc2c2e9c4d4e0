// Stands in for the Instabug SDK's chat screen, for the one action the app's view task
// (ViewClickTask's else branch) posts to it: the view it is given (the message field) takes the
// focus and the soft keyboard opens for it.
package com.instabug.chat.ui.chat;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class a_2 {

    private a_2() {
    }

    public static void I0(View view) {
        view.requestFocus();
        InputMethodManager keyboard = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (keyboard != null) keyboard.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
