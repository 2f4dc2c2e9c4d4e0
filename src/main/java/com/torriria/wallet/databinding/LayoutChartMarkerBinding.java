/*
 * Holds the two TextViews of a chart marker layout; both share a type, so constructor argument
 * order decides which is the date and which is the value.
 */
package com.torriria.wallet.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LayoutChartMarkerBinding implements ViewBinding {
  public final TextView dateView;

  public final TextView valueView;

  public LayoutChartMarkerBinding(TextView dateView, TextView valueView) {
    this.dateView = dateView;
    this.valueView = valueView;
  }
}
