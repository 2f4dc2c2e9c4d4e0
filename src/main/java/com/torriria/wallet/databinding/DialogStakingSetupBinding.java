/*
 * Holds two views of one layout as final fields, an ImageFilterButton and a SendButton, both set
 * once by the constructor, so callers reach them directly.
 */
package com.torriria.wallet.databinding;

import androidx.constraintlayout.utils.widget.ImageFilterButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torriria.wallet.widgets.SendButton;

public final class DialogStakingSetupBinding implements ViewBinding {
  public final ImageFilterButton imageButton;

  public final SendButton stakeButton;

  public DialogStakingSetupBinding(ImageFilterButton imageButton, ConstraintLayout rootView, SendButton stakeButton) {
    this.imageButton = imageButton;
    this.stakeButton = stakeButton;
  }
}
