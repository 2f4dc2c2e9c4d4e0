/*
 * Holds a RecyclerView and a MaterialToolbar for one list screen; the ConstraintLayout root handed
 * to the constructor is not stored, so callers needing it must keep their own reference.
 */
package com.torriria.wallet.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityStakeProviderBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;

    public ActivityStakeProviderBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView, MaterialToolbar materialToolbar) {
        this.recyclerView = recyclerView;
        this.toolbar = materialToolbar;
    }
}
