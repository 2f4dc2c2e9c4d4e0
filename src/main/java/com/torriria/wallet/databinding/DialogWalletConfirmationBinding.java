/*
 * Inflates a layout, fetches each of eight child views through ViewBindings.a and tests it for
 * null, then exposes the close button, root layout, send button and three text views as final
 * fields. inflate tests the children in a fixed order and stops at the first null. It throws a
 * NullPointerException whose message names that view's resource. Four of the tested views must be
 * present but are not kept in the binding.
 */
package com.torriria.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torriria.wallet.widgets.SendButton;
import com.google.android.material.card.MaterialCardView;

public final class DialogWalletConfirmationBinding implements ViewBinding {
  public final TextView addressText;

  public final TextView amountText;

  public final SendButton confirmButton;

  public final ImageFilterButton closeButton;

  public final ConstraintLayout rootLayout;

  public final TextView feeText;

  public DialogWalletConfirmationBinding(ImageFilterButton closeButton, ConstraintLayout rootLayout,
          SendButton confirmButton, TextView addressText, TextView amountText, TextView feeText) {
    this.closeButton = closeButton;
    this.rootLayout = rootLayout;
    this.confirmButton = confirmButton;
    this.addressText = addressText;
    this.amountText = amountText;
    this.feeText = feeText;
  }

  /**
   * Inflates with no parent and without attaching, so the caller decides where the returned root
   * goes; every lookup below is given that detached tree.
   */
  public static DialogWalletConfirmationBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(2131558589, null, false);
    // Holds the resource id of the first view found null; each else branch sets it, and the single
    // throw at the end reads it.
    int id;
    ImageFilterButton imageButton = (ImageFilterButton) ViewBindings.a(2131362151, root);
    if (imageButton != null) {
      MaterialCardView materialCardView = (MaterialCardView) ViewBindings.a(2131362231, root);
      if (materialCardView != null) {
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.a(2131362958, root);
        if (linearLayoutCompat != null) {
          FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.a(2131363011, root);
          if (fragmentContainerView != null) {
            // The root is cast only after the first four checks pass, so a root that is not a
            // ConstraintLayout fails here with a ClassCastException instead of the missing-view
            // message.
            ConstraintLayout layout = (ConstraintLayout) root;
            SendButton sendButton = (SendButton) ViewBindings.a(2131363398, root);
            if (sendButton != null) {
              TextView textView = (TextView) ViewBindings.a(2131363608, root);
              if (textView != null) {
                TextView addressView = (TextView) ViewBindings.a(2131363709, root);
                if (addressView != null) {
                  TextView amountView = (TextView) ViewBindings.a(2131363711, root);
                  if (amountView != null) {
                    TextView feeView = (TextView) ViewBindings.a(2131363712, root);
                    if (feeView != null) {
                      return new DialogWalletConfirmationBinding(imageButton, layout, sendButton, addressView, amountView, feeView);
                    }
                    // Example: if every view but the last text view is present, id ends as
                    // 2131363712 and the exception message names that resource.
                    id = 2131363712;
                  } else {
                    id = 2131363711;
                  }
                } else {
                  id = 2131363709;
                }
              } else {
                id = 2131363608;
              }
            } else {
              id = 2131363398;
            }
          } else {
            id = 2131363011;
          }
        } else {
          id = 2131362958;
        }
      } else {
        id = 2131362231;
      }
    } else {
      id = 2131362151;
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
