/*
 * Binds a list row with an icon, a name, a progress bar, a badge, an action button and balance
 * text. bind checks six child IDs one after another, nesting each check inside the previous one so
 * that the first missing view stops the chain. On success it returns a binding that keeps only the
 * six children; on failure it throws a NullPointerException naming the missing ID.
 */
package com.torriria.wallet.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterButton;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTokenListBinding implements ViewBinding {
  public final ImageFilterView iconView;

  public final TextView nameView;

  public final ProgressBar progressBar;

  public final ImageFilterView badgeView;

  public final ImageFilterButton actionButton;

  public final TextView balanceView;

  public ItemTokenListBinding(ImageFilterView iconView, TextView nameView,
      ProgressBar progressBar, ImageFilterView badgeView,
      ImageFilterButton actionButton, TextView balanceView) {
    this.iconView = iconView;
    this.nameView = nameView;
    this.progressBar = progressBar;
    this.badgeView = badgeView;
    this.actionButton = actionButton;
    this.balanceView = balanceView;
  }

  public static ItemTokenListBinding bind(View rootView) {
    // Starts at the first ID checked; each later step overwrites id before its own lookup, so id
    // always equals the ID that failed when control falls through.
    int id = 2131362663;
    ImageFilterView iconView = (ImageFilterView) ViewBindings.a(2131362663, rootView);
    if (iconView != null) {
      id = 2131363099;
      TextView nameView = (TextView) ViewBindings.a(2131363099, rootView);
      if (nameView != null) {
        id = 2131363248;
        ProgressBar progressBar = (ProgressBar) ViewBindings.a(2131363248, rootView);
        if (progressBar != null) {
          id = 2131363393;
          // iconView and badgeView share the type ImageFilterView, so only the ID passed here
          // tells them apart.
          ImageFilterView badgeView = (ImageFilterView) ViewBindings.a(2131363393, rootView);
          if (badgeView != null) {
            id = 2131363475;
            ImageFilterButton actionButton = (ImageFilterButton) ViewBindings.a(2131363475, rootView);
            if (actionButton != null) {
              id = 2131363524;
              TextView balanceView = (TextView) ViewBindings.a(2131363524, rootView);
              if (balanceView != null) {
                // The root must be a ConstraintLayout, even though it is not kept.
                ConstraintLayout root = (ConstraintLayout) rootView;
                // Argument order must match the constructor, where the two ImageFilterViews sit
                // first and fourth.
                return new ItemTokenListBinding(iconView, nameView, progressBar, badgeView,
                    actionButton, balanceView);
              }
            }
          }
        }
      }
    }

    // Example: if the first four lookups succeed and the fifth returns null, id was set to
    // 2131363475 just before that lookup, so that ID's resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
