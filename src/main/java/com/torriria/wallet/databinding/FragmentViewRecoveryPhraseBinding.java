/*
 * Keeps final references to a LinearLayoutCompat container and a RecyclerView, both assigned in
 * the constructor, whose first argument is a NestedScrollView root.
 */
package com.torriria.wallet.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentViewRecoveryPhraseBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Each parameter has a different type, so a reordered call fails to compile.
   */
  public FragmentViewRecoveryPhraseBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayoutCompat container, @NonNull RecyclerView recyclerView) {
    this.container = container;
    this.recyclerView = recyclerView;
  }
}
