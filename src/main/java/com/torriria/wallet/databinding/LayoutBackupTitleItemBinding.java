/*
 * Holds an icon and two TextViews for a title item; title and subtitle share a type, so swapping
 * their constructor arguments would still compile.
 */
package com.torriria.wallet.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LayoutBackupTitleItemBinding implements ViewBinding {
  public final ImageView iconView;

  public final TextView titleView;

  public final TextView subtitleView;

  public LayoutBackupTitleItemBinding(ImageView iconView, TextView titleView,
      TextView subtitleView) {
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}
