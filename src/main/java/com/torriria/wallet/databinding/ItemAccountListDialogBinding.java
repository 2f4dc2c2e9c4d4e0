/*
 * Holds four row views and builds them from a root view in bind, which checks each required id in
 * turn and throws NullPointerException naming the first one absent. The constructor takes its
 * arguments grouped by type rather than in field order.
 */
package com.torriria.wallet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torriria.wallet.R;

public final class ItemAccountListDialogBinding implements ViewBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageFilterView iconView;

  @NonNull
  public final ImageFilterView avatarView;

  @NonNull
  public final TextView subtitleText;

  /**
   * The order is titleText, subtitleText, iconView, avatarView; each pair shares a type, so a swap
   * compiles and silently crosses the fields.
   */
  public ItemAccountListDialogBinding(@NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull ImageFilterView iconView, @NonNull ImageFilterView avatarView) {
    this.titleText = titleText;
    this.iconView = iconView;
    this.avatarView = avatarView;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static ItemAccountListDialogBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error below.
    int id;
    // A break from this labeled block skips the return and goes straight to the error path, so the
    // later lookups are not made.
    missingId: {
      // id is set before each lookup, so it holds the id being checked when a break happens; for
      // example, if icon_view yields null, id stays at icon_view and avatar_view is never checked.
      id = R.id.name_text;
      TextView titleText = (TextView) ViewBindings.a(R.id.name_text, rootView);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageFilterView iconView = (ImageFilterView) ViewBindings.a(R.id.icon_view, rootView);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.avatar_view;
      ImageFilterView avatarView = (ImageFilterView) ViewBindings.a(R.id.avatar_view, rootView);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.a(R.id.subtitle_text, rootView);
      if (subtitleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;
      // A root that is not a ConstraintLayout makes the cast just above throw ClassCastException,
      // even after all four views were found.
      return new ItemAccountListDialogBinding(titleText, subtitleText, iconView, avatarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
