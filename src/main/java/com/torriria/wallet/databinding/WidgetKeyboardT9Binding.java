/*
 * Stores the root of an inflated layout and exposes it through getRoot. The private constructor
 * blocks creation from outside the class.
 */
package com.torriria.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WidgetKeyboardT9Binding implements ViewBinding {
    @NonNull
    private final View rootView;

    private WidgetKeyboardT9Binding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
