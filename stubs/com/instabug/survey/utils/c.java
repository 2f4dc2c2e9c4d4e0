// Stands in for the Instabug SDK's survey touch helper: a touch on the survey hides the keyboard.
package com.instabug.survey.utils;

import android.app.Activity;

import com.instabug.library.util.KeyboardUtils;

public class c {
    public static void a(Activity activity) {
        KeyboardUtils.hideKeyboard(activity);
    }
}
