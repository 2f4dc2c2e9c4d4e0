/*
 * Holds a LoadingMaterialButton, an ImageView and a TextView, each stored unchanged by the
 * constructor.
 */
package com.torriria.wallet.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torriria.wallet.widgets.LoadingMaterialButton;

public final class DialogEnableEvmBinding implements ViewBinding {
  public final LoadingMaterialButton enable;

  public final ImageView imgIcon;

  public final TextView txtTips;

  /**
   * Parameter order is button, image, layout, then text; the distinct types turn a misordered call
   * into a compile error.
   */
  public DialogEnableEvmBinding(LoadingMaterialButton enable, ImageView imgIcon,
      ConstraintLayout layout, TextView txtTips) {
    this.enable = enable;
    this.imgIcon = imgIcon;
    this.txtTips = txtTips;
  }
}
