/*
 * Keeps the root ConstraintLayout, a close ImageFilterButton and a MaterialButton of one layout in
 * final fields set once by the constructor.
 */
package com.torriria.wallet.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class DialogRootDetectedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterButton closeButton;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * Stores the three arguments as given; it neither checks them nor looks up any views.
   */
  public DialogRootDetectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterButton closeButton, @NonNull MaterialButton actionButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.actionButton = actionButton;
  }
}
