/*
 * Holds references to a title TextView, a PIN code input layout and a PIN keyboard for one screen;
 * the ConstraintLayout root passed in is not kept.
 */
package com.torriria.wallet.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torriria.wallet.page.walletcreate.fragments.pincode.pin.widgets.PinCodeInputLayout;
import com.torriria.wallet.page.walletcreate.fragments.pincode.pin.widgets.PinKeyboard;

public final class ActivitySecurityPinBinding implements ViewBinding {
    public final TextView titleTextView;
    public final PinCodeInputLayout pinCodeInput;
    public final PinKeyboard pinKeyboard;

    /**
     * The arguments map in field order: title text first, then the input, then the keyboard.
     */
    public ActivitySecurityPinBinding(ConstraintLayout constraintLayout, TextView textView, PinCodeInputLayout pinCodeInputLayout, PinKeyboard pinKeyboard) {
        this.titleTextView = textView;
        this.pinCodeInput = pinCodeInputLayout;
        this.pinKeyboard = pinKeyboard;
    }
}
