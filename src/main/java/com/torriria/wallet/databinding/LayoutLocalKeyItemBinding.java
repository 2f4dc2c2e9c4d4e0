/*
 * Holds an ImageView and three TextViews of a key item layout; the three TextViews share a type,
 * so the constructor's argument order alone decides title, subtitle and value.
 */
package com.torriria.wallet.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LayoutLocalKeyItemBinding implements ViewBinding {
  public final ImageView iconView;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView valueView;

  public LayoutLocalKeyItemBinding(ImageView iconView, TextView titleView,
      TextView subtitleView, TextView valueView) {
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
  }
}
