// Stands in for the Instabug SDK's input field colouring: the hint and box take the given colour.
package com.instabug.featuresrequest.utils;

import android.content.res.ColorStateList;

import com.google.android.material.textfield.TextInputLayout;

public class ViewColorUtils {
    public static void setInputLayoutColor(TextInputLayout layout, int color) {
        if (layout == null) {
            return;
        }
        ColorStateList colors = ColorStateList.valueOf(color);
        layout.setHintTextColor(colors);
        layout.setBoxStrokeColor(color);
    }
}
