/*
 * Stores three TextViews and an ImageFilterView as final fields, each set from the constructor
 * argument of the same name.
 */
package com.torriria.wallet.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

public final class ItemExploreDappBinding implements ViewBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageFilterView iconView;

  @NonNull
  public final TextView urlText;

  /**
   * nameText, descriptionText and urlText share a type, so a reordered call still compiles and
   * mislabels the row.
   */
  public ItemExploreDappBinding(@NonNull TextView nameText, @NonNull TextView descriptionText,
      @NonNull ImageFilterView iconView, @NonNull TextView urlText) {
    this.nameText = nameText;
    this.descriptionText = descriptionText;
    this.iconView = iconView;
    this.urlText = urlText;
  }
}
