/*
 * Stores just one MaterialToolbar reference for its layout; the CoordinatorLayout constructor
 * argument is accepted and then discarded.
 */
package com.torriria.wallet.databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityMultiRestoreBinding implements ViewBinding {
    public final MaterialToolbar toolbar;

    public ActivityMultiRestoreBinding(CoordinatorLayout coordinatorLayout, MaterialToolbar materialToolbar) {
        this.toolbar = materialToolbar;
    }
}
