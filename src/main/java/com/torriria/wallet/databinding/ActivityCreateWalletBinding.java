/*
 * Keeps a single MaterialToolbar reference for its layout; the CoordinatorLayout constructor
 * argument is accepted but never kept.
 */
package com.torriria.wallet.databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityCreateWalletBinding implements ViewBinding {
    public final MaterialToolbar toolbar;

    public ActivityCreateWalletBinding(CoordinatorLayout coordinatorLayout, MaterialToolbar materialToolbar) {
        this.toolbar = materialToolbar;
    }
}
