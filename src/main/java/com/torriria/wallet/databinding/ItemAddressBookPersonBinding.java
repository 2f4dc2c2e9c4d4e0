/*
 * Keeps the ConstraintLayout root and five child views as final fields. bind checks each child id
 * in a fixed order and returns a binding only when all five are non-null; otherwise it throws
 * NullPointerException with the resource name of the first one missing.
 */
package com.torriria.wallet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterButton;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torriria.wallet.R;

public final class ItemAddressBookPersonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterButton moreButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageFilterView avatarView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView balanceText;

  /**
   * nameText, addressText and balanceText are all TextView, so only the parameter order ties each
   * of them to its field.
   */
  public ItemAddressBookPersonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterButton moreButton, @NonNull TextView nameText,
      @NonNull ImageFilterView avatarView, @NonNull TextView addressText,
      @NonNull TextView balanceText) {
    this.rootView = rootView;
    this.moreButton = moreButton;
    this.nameText = nameText;
    this.avatarView = avatarView;
    this.addressText = addressText;
    this.balanceText = balanceText;
  }

  @NonNull
  public static ItemAddressBookPersonBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error below.
    int id;
    // A break from this labeled block skips the return and falls through to the error path, with
    // id holding the last id checked.
    missingId: {
      id = R.id.more_button;
      ImageFilterButton moreButton = (ImageFilterButton) ViewBindings.a(R.id.more_button, rootView);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = (TextView) ViewBindings.a(R.id.name_text, rootView);
      if (nameText == null) {
        break missingId;
      }

      // avatarView is filled from the view with id icon_view, not from an avatar id.
      id = R.id.icon_view;
      ImageFilterView avatarView = (ImageFilterView) ViewBindings.a(R.id.icon_view, rootView);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.address_text;
      TextView addressText = (TextView) ViewBindings.a(R.id.address_text, rootView);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.balance_text;
      TextView balanceText = (TextView) ViewBindings.a(R.id.balance_text, rootView);
      if (balanceText == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups succeed, and a root of another type throws
      // ClassCastException here. For example, if address_text yields null, the break leaves id at
      // address_text, balance_text is never looked up, and the message carries address_text's
      // resource name.
      return new ItemAddressBookPersonBinding((ConstraintLayout) rootView, moreButton, nameText,
          avatarView, addressText, balanceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
