/*
 * Keeps two constraint-layout Group references, given at construction, as its only fields; a Group
 * lets several views change visibility together.
 */
package com.torriria.wallet.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class LayoutSwitchVmBinding implements ViewBinding {
    public final Group firstGroup;

    public final Group secondGroup;

    public LayoutSwitchVmBinding(ConstraintLayout rootView, ConstraintLayout content, ConstraintLayout footer, Group firstGroup, Group secondGroup) {
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
    }
}
