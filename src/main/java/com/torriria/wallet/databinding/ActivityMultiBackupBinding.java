/*
 * Keeps only the MaterialToolbar of its layout; the CoordinatorLayout given to the constructor is
 * not retained in any field.
 */
package com.torriria.wallet.databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityMultiBackupBinding implements ViewBinding {
    public final MaterialToolbar toolbar;

    public ActivityMultiBackupBinding(CoordinatorLayout coordinatorLayout, MaterialToolbar materialToolbar) {
        this.toolbar = materialToolbar;
    }
}
