/*
 * Groups two MaterialButtons, a LinearLayoutCompat container and a RecyclerView as final fields,
 * all filled in the constructor, which takes a NestedScrollView root first.
 */
package com.torriria.wallet.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class FragmentWalletCreateMnemonicBinding implements ViewBinding {
  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * firstButton and secondButton are both MaterialButton, so passing them swapped still compiles
   * and ties each field to the other button; keep the first-then-second order.
   */
  public FragmentWalletCreateMnemonicBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton,
      @NonNull LinearLayoutCompat container, @NonNull RecyclerView recyclerView) {
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.container = container;
    this.recyclerView = recyclerView;
  }
}
