/*
 * Stores the non-null root view of an inflated layout and returns it from getRoot. Only code
 * within this class can build an instance.
 */
package com.torriria.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WidgetPinCodeInputBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private WidgetPinCodeInputBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
