/*
 * Exposes a MaterialButton and three EditText fields as final references set once in the
 * constructor, with arguments ordered root, button, first, second, third input. It has the same
 * shape as the two-input binding plus a third input.
 */
package com.torriria.wallet.databinding;

import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class FragmentPrivateKeyStoreInfoBinding implements ViewBinding {
  public final EditText firstInput;

  public final EditText secondInput;

  public final MaterialButton submitButton;

  public final EditText thirdInput;

  public FragmentPrivateKeyStoreInfoBinding(ConstraintLayout rootView, MaterialButton submitButton, EditText firstInput, EditText secondInput, EditText thirdInput) {
    this.submitButton = submitButton;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
  }
}
