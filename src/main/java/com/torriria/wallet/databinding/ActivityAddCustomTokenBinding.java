/*
 * Holds references to a Lottie animation view and a MaterialToolbar for one screen layout.
 */
package com.torriria.wallet.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityAddCustomTokenBinding implements ViewBinding {
    public final LottieAnimationView animationView;
    public final MaterialToolbar toolbar;

    /**
     * The ConstraintLayout argument is accepted but not stored; only the animation view and the
     * toolbar are kept as fields.
     */
    public ActivityAddCustomTokenBinding(ConstraintLayout constraintLayout, LottieAnimationView lottieAnimationView, MaterialToolbar materialToolbar) {
        this.animationView = lottieAnimationView;
        this.toolbar = materialToolbar;
    }
}
