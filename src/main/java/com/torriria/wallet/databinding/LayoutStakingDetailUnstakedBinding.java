/*
 * Holds a linear-layout root, two material buttons and a message text, all supplied by the caller.
 * With no bind method here, the constructor stores each argument as given and checks nothing.
 */
package com.torriria.wallet.databinding;

import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class LayoutStakingDetailUnstakedBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;

    public final MaterialButton primaryButton;

    public final MaterialButton secondaryButton;

    public final TextView message;

    public LayoutStakingDetailUnstakedBinding(LinearLayoutCompat rootView, MaterialButton primaryButton, MaterialButton secondaryButton, TextView message) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.message = message;
    }
}
