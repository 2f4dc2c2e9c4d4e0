/*
 * Keeps final references to an EditText and a ConstraintLayout Group, so code can read the input
 * and show or hide every view the group references through one field.
 */
package com.torriria.wallet.databinding;

import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class FragmentCustomTokenAddressInputBinding implements ViewBinding {
  public final EditText addressInput;

  public final Group errorGroup;

  public FragmentCustomTokenAddressInputBinding(ConstraintLayout rootView, EditText addressInput, Group errorGroup) {
    this.addressInput = addressInput;
    this.errorGroup = errorGroup;
  }
}
