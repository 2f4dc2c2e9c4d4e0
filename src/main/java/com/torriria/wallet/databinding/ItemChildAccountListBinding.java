/*
 * Holds name and address TextViews plus icon and badge ImageFilterViews as final fields, assigned
 * in the constructor.
 */
package com.torriria.wallet.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

public final class ItemChildAccountListBinding implements ViewBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageFilterView iconView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final ImageFilterView badgeView;

  /**
   * Arguments are grouped by type with the text views first, and the compiler will not catch a
   * swap within a same-typed pair.
   */
  public ItemChildAccountListBinding(@NonNull TextView nameText, @NonNull TextView addressText,
      @NonNull ImageFilterView iconView, @NonNull ImageFilterView badgeView) {
    this.nameText = nameText;
    this.iconView = iconView;
    this.addressText = addressText;
    this.badgeView = badgeView;
  }
}
