/*
 * Inflates a layout and binds its root ConstraintLayout, a PinCodeInputLayout, a PinKeyboard and
 * title and description text views. inflate checks the four children in order: input, keyboard,
 * title, description. It throws a NullPointerException naming the resource of the first one
 * missing, so every binding it returns has all five fields non-null.
 */
package com.torriria.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torriria.wallet.page.walletcreate.fragments.pincode.pin.widgets.PinCodeInputLayout;
import com.torriria.wallet.page.walletcreate.fragments.pincode.pin.widgets.PinKeyboard;

public final class FragmentRestorePinCodeBinding implements ViewBinding {
  public final TextView descriptionText;

  public final ConstraintLayout rootLayout;

  public final PinCodeInputLayout pinCodeInput;

  public final PinKeyboard pinKeyboard;

  public final TextView titleText;

  public FragmentRestorePinCodeBinding(ConstraintLayout rootLayout, PinCodeInputLayout pinCodeInput, PinKeyboard pinKeyboard, TextView titleText, TextView descriptionText) {
    this.rootLayout = rootLayout;
    this.pinCodeInput = pinCodeInput;
    this.pinKeyboard = pinKeyboard;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  /**
   * The tree is inflated with no parent and left unattached, so the caller places the returned
   * root itself.
   */
  public static FragmentRestorePinCodeBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(2131558635, null, false);
    // The cast happens before the child checks, so a root that is not a ConstraintLayout throws a
    // ClassCastException instead of the missing-view message.
    ConstraintLayout layout = (ConstraintLayout) root;
    PinCodeInputLayout pinCodeInputLayout = (PinCodeInputLayout) ViewBindings.a(2131363210, root);
    if (pinCodeInputLayout != null) {
      PinKeyboard pinKeyboard = (PinKeyboard) ViewBindings.a(2131363211, root);
      if (pinKeyboard != null) {
        TextView titleView = (TextView) ViewBindings.a(2131363213, root);
        if (titleView != null) {
          TextView descriptionView = (TextView) ViewBindings.a(2131363214, root);
          if (descriptionView != null) {
            return new FragmentRestorePinCodeBinding(layout, pinCodeInputLayout, pinKeyboard, titleView, descriptionView);
          }
          // Example: if the input, keyboard and title are found but the description is not, this
          // line throws with the resource name for 2131363214.
          throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(2131363214)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(2131363213)));
      }
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(2131363211)));
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(2131363210)));
  }
}
