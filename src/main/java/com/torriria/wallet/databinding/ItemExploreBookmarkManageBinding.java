/*
 * Holds a title TextView, an ImageFilterView icon and a URL TextView as final fields set in the
 * constructor.
 */
package com.torriria.wallet.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

public final class ItemExploreBookmarkManageBinding implements ViewBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageFilterView iconView;

  @NonNull
  public final TextView urlText;

  /**
   * titleText and urlText are both TextView, so the caller must keep their positions.
   */
  public ItemExploreBookmarkManageBinding(@NonNull TextView titleText,
      @NonNull ImageFilterView iconView, @NonNull TextView urlText) {
    this.titleText = titleText;
    this.iconView = iconView;
    this.urlText = urlText;
  }
}
