/*
 * Keeps final references to a LoadingMaterialButton and two ImageViews, assigned once from the
 * constructor's arguments in the order root, button, first image, second image, and never replaced
 * afterwards.
 */
package com.torriria.wallet.databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torriria.wallet.widgets.LoadingMaterialButton;

public final class FragmentRestoreCompletedBinding implements ViewBinding {
  public final LoadingMaterialButton continueButton;

  public final ImageView firstImage;

  public final ImageView secondImage;

  public FragmentRestoreCompletedBinding(ConstraintLayout rootView, LoadingMaterialButton continueButton, ImageView firstImage, ImageView secondImage) {
    this.continueButton = continueButton;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
  }
}
