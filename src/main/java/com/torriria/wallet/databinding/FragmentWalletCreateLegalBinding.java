/*
 * Stores final references to a LoadingMaterialButton and two LinearLayout sections, each assigned
 * once in the constructor from the argument of the same name.
 */
package com.torriria.wallet.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torriria.wallet.widgets.LoadingMaterialButton;

public final class FragmentWalletCreateLegalBinding implements ViewBinding {
  @NonNull
  public final LoadingMaterialButton button;

  @NonNull
  public final LinearLayout firstSection;

  @NonNull
  public final LinearLayout secondSection;

  /**
   * firstSection and secondSection are both LinearLayout, so the compiler does not check their
   * argument order.
   */
  public FragmentWalletCreateLegalBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingMaterialButton button, @NonNull LinearLayout firstSection,
      @NonNull LinearLayout secondSection) {
    this.button = button;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
  }
}
