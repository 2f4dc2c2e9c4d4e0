/*
 * Holds a ConstraintLayout root, a RecyclerView and a MaterialToolbar for one list screen, each
 * assigned once from the constructor in the order given.
 */
package com.torriria.wallet.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class ActivitySettingsCurrencyBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;

    /**
     * Takes the same arguments as ActivityAccountKeyBinding, but here the root field is named
     * rootView.
     */
    public ActivitySettingsCurrencyBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView, MaterialToolbar materialToolbar) {
        this.rootView = constraintLayout;
        this.recyclerView = recyclerView;
        this.toolbar = materialToolbar;
    }
}
