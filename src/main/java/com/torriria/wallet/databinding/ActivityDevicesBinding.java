/*
 * Holds references to a CoordinatorLayout root, a LinearLayoutCompat, a RecyclerView and a
 * MaterialToolbar for one screen, each assigned once in the constructor.
 */
package com.torriria.wallet.databinding;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityDevicesBinding implements ViewBinding {
    public final LinearLayoutCompat linearLayout;
    public final CoordinatorLayout rootView;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;

    /**
     * The CoordinatorLayout first argument becomes rootView; the remaining arguments fill
     * linearLayout, recyclerView and toolbar in that order.
     */
    public ActivityDevicesBinding(CoordinatorLayout coordinatorLayout, LinearLayoutCompat linearLayoutCompat, RecyclerView recyclerView, MaterialToolbar materialToolbar) {
        this.rootView = coordinatorLayout;
        this.linearLayout = linearLayoutCompat;
        this.recyclerView = recyclerView;
        this.toolbar = materialToolbar;
    }
}
