/*
 * Holds references to a ConstraintLayout root, a MaterialButton, a RecyclerView and a
 * MaterialToolbar. It serves the root back through getRoot, so code that only sees the ViewBinding
 * interface can reach the top view.
 */
package com.torriria.wallet.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class ActivityStakeListBinding implements ViewBinding {
    public final MaterialButton button;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootView;
    public final MaterialToolbar toolbar;

    public ActivityStakeListBinding(ConstraintLayout constraintLayout, MaterialButton materialButton, RecyclerView recyclerView, MaterialToolbar materialToolbar) {
        this.rootView = constraintLayout;
        this.button = materialButton;
        this.recyclerView = recyclerView;
        this.toolbar = materialToolbar;
    }

    /**
     * Returns the first constructor argument as is, so the result is whatever ConstraintLayout was
     * passed in, null included.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
