/*
 * Stores the root view of an inflated layout and returns it unchanged from getRoot. The private
 * constructor keeps instance creation inside this class.
 */
package com.torriria.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WidgetStepProgressBarBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private WidgetStepProgressBarBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
