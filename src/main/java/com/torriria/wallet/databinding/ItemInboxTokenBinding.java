/*
 * Holds a name TextView, an action MaterialButton, an ImageFilterView icon and a balance TextView,
 * all final and set in the constructor.
 */
package com.torriria.wallet.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ItemInboxTokenBinding implements ViewBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ImageFilterView iconView;

  @NonNull
  public final TextView balanceText;

  /**
   * nameText and balanceText are the first and last parameters and share a type, so a call that
   * swaps them still compiles.
   */
  public ItemInboxTokenBinding(@NonNull TextView nameText, @NonNull MaterialButton actionButton,
      @NonNull ImageFilterView iconView, @NonNull TextView balanceText) {
    this.nameText = nameText;
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.balanceText = balanceText;
  }
}
