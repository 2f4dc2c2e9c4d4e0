/*
 * Holds direct references to the views of one screen layout: a ConstraintLayout root, a
 * RecyclerView list and a MaterialToolbar. Each is handed in through the constructor and exposed
 * as a final public field.
 */
package com.torriria.wallet.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityAccountKeyBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;

    public ActivityAccountKeyBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView, MaterialToolbar materialToolbar) {
        this.root = constraintLayout;
        this.recyclerView = recyclerView;
        this.toolbar = materialToolbar;
    }
}
