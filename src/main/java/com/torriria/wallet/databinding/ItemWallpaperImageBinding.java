/*
 * Holds a MaterialCardView, a ComposeView for Jetpack Compose content and two ImageViews. Because
 * the two ImageViews share a type, constructor argument order decides which becomes imageView and
 * which becomes checkView.
 */
package com.torriria.wallet.databinding;

import android.widget.ImageView;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class ItemWallpaperImageBinding implements ViewBinding {
  public final MaterialCardView cardView;

  public final ComposeView composeView;

  public final ImageView imageView;

  public final ImageView checkView;

  public ItemWallpaperImageBinding(MaterialCardView cardView, ComposeView composeView,
      ImageView imageView, ImageView checkView) {
    this.cardView = cardView;
    this.composeView = composeView;
    this.imageView = imageView;
    this.checkView = checkView;
  }
}
