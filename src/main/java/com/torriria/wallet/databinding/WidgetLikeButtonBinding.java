/*
 * Wraps a single inflated root view behind ViewBinding and returns it unchanged from getRoot. Only
 * this class can construct it.
 */
package com.torriria.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WidgetLikeButtonBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private WidgetLikeButtonBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
