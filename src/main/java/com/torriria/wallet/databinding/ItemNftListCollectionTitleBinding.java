/*
 * Binds a layout whose root is a ConstraintLayout, keeping the root, a TextView and an
 * ImageButton. The static bind method checks three child IDs in a fixed order and either returns a
 * filled binding or throws an exception naming the first ID that was not found.
 */
package com.torriria.wallet.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemNftListCollectionTitleBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView titleView;

  public final ImageButton closeButton;

  public ItemNftListCollectionTitleBinding(ConstraintLayout rootView, TextView titleView,
      ImageButton closeButton) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.closeButton = closeButton;
  }

  public static ItemNftListCollectionTitleBinding bind(View rootView) {
    // id is overwritten just before each lookup, so when a check fails and control falls through,
    // it holds exactly the ID reported in the error.
    int id = 2131362663;
    // The image view is only checked for presence, it is not kept in the binding.
    if ((ImageView) ViewBindings.a(2131362663, rootView) != null) {
      id = 2131363583;
      TextView titleView = (TextView) ViewBindings.a(2131363583, rootView);
      if (titleView != null) {
        id = 2131363624;
        ImageButton closeButton = (ImageButton) ViewBindings.a(2131363624, rootView);
        if (closeButton != null) {
          // The cast throws ClassCastException if the root is not a ConstraintLayout.
          return new ItemNftListCollectionTitleBinding((ConstraintLayout) rootView, titleView, closeButton);
        }
      }
    }

    // Reached only when a lookup returned null; getResourceName turns the numeric ID into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
