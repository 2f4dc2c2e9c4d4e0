/*
 * Holds a MaterialButton and a TextView, taken as given from the constructor.
 */
package com.torriria.wallet.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class DialogChangeWallpaperBinding implements ViewBinding {
  public final MaterialButton change;

  public final TextView txtTips;

  /**
   * The ConstraintLayout sits between the button and the text in the parameter order.
   */
  public DialogChangeWallpaperBinding(MaterialButton change, ConstraintLayout layout,
      TextView txtTips) {
    this.change = change;
    this.txtTips = txtTips;
  }
}
