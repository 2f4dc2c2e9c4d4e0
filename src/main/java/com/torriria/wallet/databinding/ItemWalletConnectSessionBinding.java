/*
 * Binds a session row whose root is a MaterialCardView, keeping an icon and two TextViews. bind
 * checks four child IDs in order, one of them an image view that is only checked for presence. It
 * throws a NullPointerException naming the first missing ID.
 */
package com.torriria.wallet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class ItemWalletConnectSessionBinding implements ViewBinding {
  public final ImageFilterView iconView;

  public final TextView nameView;

  public final TextView urlView;

  /**
   * Parameters come in the order name, url, icon, unlike the field order, so callers must follow
   * this signature rather than the field list.
   */
  public ItemWalletConnectSessionBinding(TextView nameView, TextView urlView,
      ImageFilterView iconView) {
    this.iconView = iconView;
    this.nameView = nameView;
    this.urlView = urlView;
  }

  public static ItemWalletConnectSessionBinding bind(View rootView) {
    int id = 2131362211;
    ImageFilterView iconView = (ImageFilterView) ViewBindings.a(2131362211, rootView);
    if (iconView != null) {
      id = 2131362276;
      TextView nameView = (TextView) ViewBindings.a(2131362276, rootView);
      if (nameView != null) {
        id = 2131362289;
        // This image view is only checked for presence, it is not kept in the binding.
        if ((ImageFilterView) ViewBindings.a(2131362289, rootView) != null) {
          id = 2131363608;
          TextView urlView = (TextView) ViewBindings.a(2131363608, rootView);
          if (urlView != null) {
            // The root must be a MaterialCardView, even though it is not kept.
            MaterialCardView cardView = (MaterialCardView) rootView;
            // Arguments follow the constructor order, not the order in which the views were looked
            // up.
            return new ItemWalletConnectSessionBinding(nameView, urlView, iconView);
          }
        }
      }
    }

    // id holds the last ID set before the failing lookup; for example, a missing name view leaves
    // it at 2131362276.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
