/*
 * Wraps one inflated root view behind the ViewBinding interface. getRoot returns the view passed
 * in, and the private constructor keeps creation inside this class.
 */
package com.torriria.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WidgetMnemonicItemWhiteSerialBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private WidgetMnemonicItemWhiteSerialBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
