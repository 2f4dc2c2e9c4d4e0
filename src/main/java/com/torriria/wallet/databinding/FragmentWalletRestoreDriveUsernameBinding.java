/*
 * Keeps a single final RecyclerView reference, assigned in the constructor, which also takes a
 * ConstraintLayout root as its first argument.
 */
package com.torriria.wallet.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentWalletRestoreDriveUsernameBinding implements ViewBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public FragmentWalletRestoreDriveUsernameBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.recyclerView = recyclerView;
  }
}
