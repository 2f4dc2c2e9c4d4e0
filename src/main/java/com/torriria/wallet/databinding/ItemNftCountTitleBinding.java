/*
 * Holds the single TextView of a title layout, set once through the constructor and exposed as a
 * final field.
 */
package com.torriria.wallet.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemNftCountTitleBinding implements ViewBinding {
  public final TextView titleView;

  public ItemNftCountTitleBinding(TextView titleView) {
    this.titleView = titleView;
  }
}
