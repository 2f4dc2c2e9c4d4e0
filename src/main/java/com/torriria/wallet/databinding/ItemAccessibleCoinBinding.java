/*
 * Holds a name TextView, an ImageFilterView icon and a balance TextView as final fields assigned
 * in the constructor.
 */
package com.torriria.wallet.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

public final class ItemAccessibleCoinBinding implements ViewBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageFilterView iconView;

  @NonNull
  public final TextView balanceText;

  /**
   * nameText and balanceText share a type, so the first and third arguments must stay in this
   * order.
   */
  public ItemAccessibleCoinBinding(@NonNull TextView nameText, @NonNull ImageFilterView iconView,
      @NonNull TextView balanceText) {
    this.nameText = nameText;
    this.iconView = iconView;
    this.balanceText = balanceText;
  }
}
