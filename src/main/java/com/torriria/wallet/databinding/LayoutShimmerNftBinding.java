/*
 * Holds only the linear-layout root of its layout, storing the constructor argument as given.
 */
package com.torriria.wallet.databinding;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class LayoutShimmerNftBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;

    public LayoutShimmerNftBinding(LinearLayoutCompat rootView) {
        this.rootView = rootView;
    }
}
