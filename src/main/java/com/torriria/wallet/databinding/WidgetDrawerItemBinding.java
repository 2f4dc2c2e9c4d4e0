/*
 * Holds one inflated root view and returns it from getRoot. Because the constructor is private,
 * instances can come only from inside this class.
 */
package com.torriria.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WidgetDrawerItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private WidgetDrawerItemBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
