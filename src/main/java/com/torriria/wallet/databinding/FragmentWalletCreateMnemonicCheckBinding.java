/*
 * Holds a LinearLayout container and a LoadingMaterialButton as final fields, set by the
 * constructor after its ConstraintLayout root argument.
 */
package com.torriria.wallet.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torriria.wallet.widgets.LoadingMaterialButton;

public final class FragmentWalletCreateMnemonicCheckBinding implements ViewBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LoadingMaterialButton button;

  /**
   * Here the container comes before the button, while the other bindings with a
   * LoadingMaterialButton take the button first.
   */
  public FragmentWalletCreateMnemonicCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container, @NonNull LoadingMaterialButton button) {
    this.container = container;
    this.button = button;
  }
}
