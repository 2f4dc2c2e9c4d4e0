/*
 * Holds a LoadingMaterialButton and a MaterialButton as final fields, set from the constructor
 * after its ConstraintLayout root.
 */
package com.torriria.wallet.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torriria.wallet.widgets.LoadingMaterialButton;
import com.google.android.material.button.MaterialButton;

public final class FragmentWalletRestoreGuideBinding implements ViewBinding {
  @NonNull
  public final LoadingMaterialButton button;

  @NonNull
  public final MaterialButton secondaryButton;

  /**
   * The first slot requires a LoadingMaterialButton, while secondaryButton accepts any
   * MaterialButton.
   */
  public FragmentWalletRestoreGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingMaterialButton button, @NonNull MaterialButton secondaryButton) {
    this.button = button;
    this.secondaryButton = secondaryButton;
  }
}
