/*
 * Holds references to a LinearLayoutCompat, a RecyclerView, a TextView and a MaterialToolbar for
 * one screen.
 */
package com.torriria.wallet.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class ActivitySecurityRecoveryBinding implements ViewBinding {
    public final LinearLayoutCompat linearLayout;
    public final RecyclerView recyclerView;
    public final TextView textView;
    public final MaterialToolbar toolbar;

    /**
     * The plain LinearLayout first argument is the root and is dropped; the linearLayout field
     * receives the second argument, the LinearLayoutCompat, so don't pass one in place of the
     * other.
     */
    public ActivitySecurityRecoveryBinding(LinearLayout linearLayout, LinearLayoutCompat linearLayoutCompat, RecyclerView recyclerView, TextView textView, MaterialToolbar materialToolbar) {
        this.linearLayout = linearLayoutCompat;
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.toolbar = materialToolbar;
    }
}
