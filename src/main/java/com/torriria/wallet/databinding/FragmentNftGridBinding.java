/*
 * Holds a FrameLayout and a RecyclerView as final fields; unlike most bindings here, its
 * constructor takes no separate ConstraintLayout root.
 */
package com.torriria.wallet.databinding;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentNftGridBinding implements ViewBinding {
  public final FrameLayout frameLayout;

  public final RecyclerView recyclerView;

  public FragmentNftGridBinding(FrameLayout frameLayout, RecyclerView recyclerView) {
    this.frameLayout = frameLayout;
    this.recyclerView = recyclerView;
  }
}
