/*
 * Holds references to the views of one screen: a ConstraintLayout root, a LoadingMaterialButton, a
 * TextView and a MaterialToolbar, all assigned once from the constructor arguments.
 */
package com.torriria.wallet.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torriria.wallet.widgets.LoadingMaterialButton;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityClaimDomainBinding implements ViewBinding {
    public final LoadingMaterialButton button;
    public final ConstraintLayout rootView;
    public final TextView textView;
    public final MaterialToolbar toolbar;

    /**
     * Each argument goes to the field of its own type, and rootView keeps the ConstraintLayout so
     * the top view stays reachable.
     */
    public ActivityClaimDomainBinding(ConstraintLayout constraintLayout, LoadingMaterialButton loadingMaterialButton, TextView textView, MaterialToolbar materialToolbar) {
        this.rootView = constraintLayout;
        this.button = loadingMaterialButton;
        this.textView = textView;
        this.toolbar = materialToolbar;
    }
}
