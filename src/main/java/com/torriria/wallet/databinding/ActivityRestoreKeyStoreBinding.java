/*
 * Keeps a single MaterialToolbar reference for its layout, while the ConstraintLayout passed to
 * the constructor is not held anywhere.
 */
package com.torriria.wallet.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityRestoreKeyStoreBinding implements ViewBinding {
    public final MaterialToolbar toolbar;

    public ActivityRestoreKeyStoreBinding(ConstraintLayout constraintLayout, MaterialToolbar materialToolbar) {
        this.toolbar = materialToolbar;
    }
}
