/*
 * Keeps an ImageFilterView icon and a title TextView as final fields, assigned in the constructor,
 * whose distinct parameter types rule out a silent swap.
 */
package com.torriria.wallet.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

public final class ItemExploreBookmarkTitleBinding implements ViewBinding {
  @NonNull
  public final ImageFilterView iconView;

  @NonNull
  public final TextView titleText;

  public ItemExploreBookmarkTitleBinding(@NonNull ImageFilterView iconView,
      @NonNull TextView titleText) {
    this.iconView = iconView;
    this.titleText = titleText;
  }
}
