/*
 * Inflates a layout and binds its root and three text views, failing fast if any required child is
 * null. inflate checks an ImageFilterView first, then the title, message and detail texts. It
 * throws a NullPointerException naming the resource of the first one missing. The ImageFilterView
 * must be present but is not kept in the binding.
 */
package com.torriria.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentRestoreErrorBinding implements ViewBinding {
  public final TextView detailText;

  public final TextView messageText;

  public final ConstraintLayout rootLayout;

  public final TextView titleText;

  public FragmentRestoreErrorBinding(ConstraintLayout rootLayout, TextView titleText, TextView messageText, TextView detailText) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.messageText = messageText;
    this.detailText = detailText;
  }

  public static FragmentRestoreErrorBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the inflated top view itself, detached, so the
    // cast below applies to that view.
    View root = inflater.inflate(2131558632, null, false);
    // The cast comes before any check, so a root of another type fails with a ClassCastException
    // ahead of the missing-view checks.
    ConstraintLayout layout = (ConstraintLayout) root;
    ImageFilterView imageFilterView = (ImageFilterView) ViewBindings.a(2131362878, root);
    if (imageFilterView != null) {
      TextView titleView = (TextView) ViewBindings.a(2131363717, root);
      if (titleView != null) {
        TextView messageView = (TextView) ViewBindings.a(2131363718, root);
        if (messageView != null) {
          TextView detailView = (TextView) ViewBindings.a(2131363802, root);
          if (detailView != null) {
            return new FragmentRestoreErrorBinding(layout, titleView, messageView, detailView);
          }
          throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(2131363802)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(2131363718)));
      }
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(2131363717)));
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(2131362878)));
  }
}
