/*
 * Holds two ImageViews and a plain View for a selectable item; the two ImageViews share a type, so
 * constructor argument order alone decides which is the check icon.
 */
package com.torriria.wallet.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class ItemSelectNftBinding implements ViewBinding {
  public final ImageView checkIcon;

  public final ImageView imageView;

  public final View overlayView;

  public ItemSelectNftBinding(ImageView checkIcon, ImageView imageView, View overlayView) {
    this.checkIcon = checkIcon;
    this.imageView = imageView;
    this.overlayView = overlayView;
  }
}
