/*
 * Stores name and symbol TextViews and icon and badge ImageFilterViews, each set once in the
 * constructor.
 */
package com.torriria.wallet.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

public final class ItemCurrencyListBinding implements ViewBinding {
  @NonNull
  public final ImageFilterView iconView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageFilterView badgeView;

  @NonNull
  public final TextView symbolText;

  /**
   * Parameters come text first, unlike the field order; nameText precedes symbolText, and the
   * compiler will not catch them swapped.
   */
  public ItemCurrencyListBinding(@NonNull TextView nameText, @NonNull TextView symbolText,
      @NonNull ImageFilterView iconView, @NonNull ImageFilterView badgeView) {
    this.iconView = iconView;
    this.nameText = nameText;
    this.badgeView = badgeView;
    this.symbolText = symbolText;
  }
}
