/*
 * Wraps the single TextView of a device title layout, set once by the constructor.
 */
package com.torriria.wallet.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LayoutDeviceTitleItemBinding implements ViewBinding {
  public final TextView titleView;

  public LayoutDeviceTitleItemBinding(TextView titleView) {
    this.titleView = titleView;
  }
}
