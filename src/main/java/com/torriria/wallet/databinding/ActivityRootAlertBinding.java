/*
 * Holds the ConstraintLayout root and a MaterialToolbar for one layout, both taken straight from
 * the constructor and never reassigned because the fields are final.
 */
package com.torriria.wallet.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityRootAlertBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialToolbar toolbar;

    public ActivityRootAlertBinding(ConstraintLayout constraintLayout, MaterialToolbar materialToolbar) {
        this.root = constraintLayout;
        this.toolbar = materialToolbar;
    }
}
