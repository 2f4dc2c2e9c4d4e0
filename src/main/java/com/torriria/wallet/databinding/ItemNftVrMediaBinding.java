/*
 * Keeps an ImageFilterView, a FrameLayout and a TextureView from a media layout as final fields
 * set by the constructor. The image and the TextureView are separate fields, so callers reach both
 * views independently.
 */
package com.torriria.wallet.databinding;

import android.view.TextureView;
import android.widget.FrameLayout;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

public final class ItemNftVrMediaBinding implements ViewBinding {
  public final ImageFilterView imageView;

  public final FrameLayout containerView;

  public final TextureView textureView;

  public ItemNftVrMediaBinding(ImageFilterView imageView, FrameLayout containerView,
      TextureView textureView) {
    this.imageView = imageView;
    this.containerView = containerView;
    this.textureView = textureView;
  }
}
