/*
 * Holds an ImageFilterButton, an ImageFilterView and two TextViews, each copied from the
 * constructor's arguments without checks.
 */
package com.torriria.wallet.databinding;

import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterButton;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogAddTokenProcessingBinding implements ViewBinding {
  public final ImageFilterButton dismiss;

  public final ImageFilterView loading;

  public final TextView title;

  public final TextView txt;

  /**
   * The title and txt parameters are both TextView, so swapping them compiles and silently
   * exchanges which text each field refers to.
   */
  public DialogAddTokenProcessingBinding(
      ConstraintLayout layout,
      ImageFilterButton dismiss, ImageFilterView loading,
      TextView title, TextView txt) {
    this.dismiss = dismiss;
    this.loading = loading;
    this.title = title;
    this.txt = txt;
  }
}
