/*
 * Retains only the MaterialToolbar from its layout; the CoordinatorLayout root argument of the
 * constructor goes unstored.
 */
package com.torriria.wallet.databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityRestoreWalletBinding implements ViewBinding {
    public final MaterialToolbar toolbar;

    public ActivityRestoreWalletBinding(CoordinatorLayout coordinatorLayout, MaterialToolbar materialToolbar) {
        this.toolbar = materialToolbar;
    }
}
