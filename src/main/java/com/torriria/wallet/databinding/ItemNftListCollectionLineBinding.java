/*
 * Groups a layout's three TextViews and one ImageView as final fields, each filled once by the
 * constructor.
 */
package com.torriria.wallet.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemNftListCollectionLineBinding implements ViewBinding {
  public final TextView countView;

  public final ImageView iconView;

  public final TextView subtitleView;

  public final TextView titleView;

  /**
   * Arguments are stored by position, so callers must pass count, icon, subtitle and title in that
   * order; swapping two TextViews still compiles but binds the wrong views.
   */
  public ItemNftListCollectionLineBinding(TextView countView, ImageView iconView,
      TextView subtitleView, TextView titleView) {
    this.countView = countView;
    this.iconView = iconView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }
}
