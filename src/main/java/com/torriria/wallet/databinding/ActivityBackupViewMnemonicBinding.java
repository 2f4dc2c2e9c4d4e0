/*
 * Keeps only a MaterialToolbar reference for its layout; the CoordinatorLayout passed to the
 * constructor is not stored in any field.
 */
package com.torriria.wallet.databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityBackupViewMnemonicBinding implements ViewBinding {
    public final MaterialToolbar toolbar;

    public ActivityBackupViewMnemonicBinding(CoordinatorLayout coordinatorLayout, MaterialToolbar materialToolbar) {
        this.toolbar = materialToolbar;
    }
}
