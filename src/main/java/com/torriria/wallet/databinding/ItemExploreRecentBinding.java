/*
 * Holds two ImageFilterViews, for an icon and a badge, and a name TextView as final fields
 * assigned in the constructor.
 */
package com.torriria.wallet.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

public final class ItemExploreRecentBinding implements ViewBinding {
  @NonNull
  public final ImageFilterView iconView;

  @NonNull
  public final ImageFilterView badgeView;

  @NonNull
  public final TextView nameText;

  /**
   * iconView and badgeView share a type, so the compiler will not flag them swapped; keep the icon
   * first.
   */
  public ItemExploreRecentBinding(@NonNull ImageFilterView iconView,
      @NonNull ImageFilterView badgeView, @NonNull TextView nameText) {
    this.iconView = iconView;
    this.badgeView = badgeView;
    this.nameText = nameText;
  }
}
