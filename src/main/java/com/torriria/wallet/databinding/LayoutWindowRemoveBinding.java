/*
 * Holds only the constraint-layout root of its layout, stored from the constructor argument
 * without checks.
 */
package com.torriria.wallet.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutWindowRemoveBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public LayoutWindowRemoveBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }
}
