/*
 * Holds only the frame-layout root of its layout, stored from the constructor argument without
 * checks.
 */
package com.torriria.wallet.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutTokenDetailStakingBannerBinding implements ViewBinding {
    public final FrameLayout rootView;

    public LayoutTokenDetailStakingBannerBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }
}
