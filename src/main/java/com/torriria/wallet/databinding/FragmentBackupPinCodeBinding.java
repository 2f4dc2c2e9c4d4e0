/*
 * Keeps final references to a PinCodeInputLayout, a PinKeyboard and two text views, all set once
 * by the constructor. Arguments come as root, input, keyboard, title, then description, and
 * swapping the two text views would swap which field each one lands in.
 */
package com.torriria.wallet.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torriria.wallet.page.walletcreate.fragments.pincode.pin.widgets.PinCodeInputLayout;
import com.torriria.wallet.page.walletcreate.fragments.pincode.pin.widgets.PinKeyboard;

public final class FragmentBackupPinCodeBinding implements ViewBinding {
  public final TextView descriptionText;

  public final PinCodeInputLayout pinCodeInput;

  public final PinKeyboard pinKeyboard;

  public final TextView titleText;

  public FragmentBackupPinCodeBinding(ConstraintLayout rootView, PinCodeInputLayout pinCodeInput, PinKeyboard pinKeyboard, TextView titleText, TextView descriptionText) {
    this.pinCodeInput = pinCodeInput;
    this.pinKeyboard = pinKeyboard;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }
}
