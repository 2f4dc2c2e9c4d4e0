/*
 * Keeps a LoadingMaterialButton and an ImageView of a dialog layout in final fields set once by
 * the constructor, so a binding always refers to the same two views.
 */
package com.torriria.wallet.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torriria.wallet.widgets.LoadingMaterialButton;

public final class DialogKeystoreNoAccountBinding implements ViewBinding {
  @NonNull
  public final LoadingMaterialButton loadingButton;

  @NonNull
  public final ImageView iconImage;

  public DialogKeystoreNoAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingMaterialButton loadingButton, @NonNull ImageView iconImage) {
    this.loadingButton = loadingButton;
    this.iconImage = iconImage;
  }
}
