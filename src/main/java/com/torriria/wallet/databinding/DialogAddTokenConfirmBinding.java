/*
 * Holds a LoadingMaterialButton, an ImageFilterButton, an ImageFilterView and a TextView, set once
 * by the constructor from its arguments.
 */
package com.torriria.wallet.databinding;

import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterButton;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torriria.wallet.widgets.LoadingMaterialButton;

public final class DialogAddTokenConfirmBinding implements ViewBinding {
  public final LoadingMaterialButton confirm;

  public final ImageFilterButton dismiss;

  public final ImageFilterView iconView;

  public final TextView messageTextView;

  /**
   * The ConstraintLayout is the first parameter. The remaining four have distinct types, so a
   * misordered call fails to compile instead of binding the wrong view; null arguments are stored
   * as they are.
   */
  public DialogAddTokenConfirmBinding(ConstraintLayout layout,
      LoadingMaterialButton confirm, ImageFilterButton dismiss,
      ImageFilterView iconView, TextView messageTextView) {
    this.confirm = confirm;
    this.dismiss = dismiss;
    this.iconView = iconView;
    this.messageTextView = messageTextView;
  }
}
