/*
 * Exposes a PinCodeInputLayout, a PinKeyboard and two TextViews as final fields, each set once
 * from the constructor arguments that follow the ConstraintLayout root.
 */
package com.torriria.wallet.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torriria.wallet.page.walletcreate.fragments.pincode.pin.widgets.PinCodeInputLayout;
import com.torriria.wallet.page.walletcreate.fragments.pincode.pin.widgets.PinKeyboard;

public final class FragmentWalletCreatePinCodeBinding implements ViewBinding {
  @NonNull
  public final PinCodeInputLayout pinInput;

  @NonNull
  public final PinKeyboard keyboard;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * titleText and subtitleText are adjacent TextView parameters, so the compiler cannot tell them
   * apart, and a swapped call would put each string in the other's view.
   */
  public FragmentWalletCreatePinCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull PinCodeInputLayout pinInput, @NonNull PinKeyboard keyboard,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.pinInput = pinInput;
    this.keyboard = keyboard;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
