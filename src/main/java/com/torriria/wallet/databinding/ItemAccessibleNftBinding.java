/*
 * Stores two TextViews and two ImageFilterViews as final fields, all assigned in the constructor.
 */
package com.torriria.wallet.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

public final class ItemAccessibleNftBinding implements ViewBinding {
  @NonNull
  public final ImageFilterView imageView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageFilterView badgeView;

  @NonNull
  public final TextView priceText;

  /**
   * Arguments come grouped by type, not in field order: nameText before priceText and imageView
   * before badgeView, since a swapped pair still compiles.
   */
  public ItemAccessibleNftBinding(@NonNull TextView nameText, @NonNull TextView priceText,
      @NonNull ImageFilterView imageView, @NonNull ImageFilterView badgeView) {
    this.imageView = imageView;
    this.nameText = nameText;
    this.badgeView = badgeView;
    this.priceText = priceText;
  }
}
