/*
 * Pairs one ImageView with one TextView from a title layout, both fixed once in the constructor.
 */
package com.torriria.wallet.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemNftListTitleBinding implements ViewBinding {
  public final ImageView iconView;

  public final TextView titleView;

  public ItemNftListTitleBinding(ImageView iconView, TextView titleView) {
    this.iconView = iconView;
    this.titleView = titleView;
  }
}
