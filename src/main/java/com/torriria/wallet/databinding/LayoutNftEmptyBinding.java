/*
 * Holds an empty-state layout's ConstraintLayout root, an ImageView and a MaterialButton, each
 * assigned once in the constructor and exposed as final fields.
 */
package com.torriria.wallet.databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class LayoutNftEmptyBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView imageView;

  public final MaterialButton actionButton;

  public LayoutNftEmptyBinding(ConstraintLayout rootView, ImageView imageView,
      MaterialButton actionButton) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.actionButton = actionButton;
  }
}
