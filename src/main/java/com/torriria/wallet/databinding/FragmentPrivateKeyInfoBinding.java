/*
 * Exposes a MaterialButton and two EditText fields as final references assigned once in the
 * constructor. Arguments come as root, button, then the first and second inputs.
 */
package com.torriria.wallet.databinding;

import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class FragmentPrivateKeyInfoBinding implements ViewBinding {
  public final EditText firstInput;

  public final EditText secondInput;

  public final MaterialButton submitButton;

  public FragmentPrivateKeyInfoBinding(ConstraintLayout rootView, MaterialButton submitButton, EditText firstInput, EditText secondInput) {
    this.submitButton = submitButton;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
  }
}
