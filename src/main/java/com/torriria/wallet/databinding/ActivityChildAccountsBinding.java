/*
 * Holds references to a ConstraintLayout root, a LinearLayoutCompat, a RecyclerView and a
 * MaterialToolbar for one screen, each set once in the constructor.
 */
package com.torriria.wallet.databinding;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityChildAccountsBinding implements ViewBinding {
    public final LinearLayoutCompat linearLayout;
    public final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;

    /**
     * Arguments follow a different order from the fields: the first goes to rootView and the
     * second, the LinearLayoutCompat, goes to linearLayout.
     */
    public ActivityChildAccountsBinding(ConstraintLayout constraintLayout, LinearLayoutCompat linearLayoutCompat, RecyclerView recyclerView, MaterialToolbar materialToolbar) {
        this.rootView = constraintLayout;
        this.linearLayout = linearLayoutCompat;
        this.recyclerView = recyclerView;
        this.toolbar = materialToolbar;
    }
}
