/*
 * Keeps an ImageFilterView and title and description TextViews as final fields, each set once in
 * the constructor.
 */
package com.torriria.wallet.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

public final class ItemGuidePageBinding implements ViewBinding {
  @NonNull
  public final ImageFilterView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  /**
   * titleText and descriptionText are both TextView, so the compiler does not check their order.
   */
  public ItemGuidePageBinding(@NonNull ImageFilterView imageView, @NonNull TextView titleText,
      @NonNull TextView descriptionText) {
    this.imageView = imageView;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }
}
