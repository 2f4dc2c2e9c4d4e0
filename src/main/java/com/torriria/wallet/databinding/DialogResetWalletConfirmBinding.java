/*
 * Keeps a loading button, a message TextView and a cancel ImageFilterButton of a confirmation
 * layout in final fields, so each binding refers to one fixed set of views.
 */
package com.torriria.wallet.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torriria.wallet.widgets.LoadingMaterialButton;

public final class DialogResetWalletConfirmBinding implements ViewBinding {
  @NonNull
  public final LoadingMaterialButton confirmButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ImageFilterButton cancelButton;

  /**
   * Assigns each view argument to its matching field without checks or lookups.
   */
  public DialogResetWalletConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingMaterialButton confirmButton, @NonNull TextView messageText,
      @NonNull ImageFilterButton cancelButton) {
    this.confirmButton = confirmButton;
    this.messageText = messageText;
    this.cancelButton = cancelButton;
  }
}
