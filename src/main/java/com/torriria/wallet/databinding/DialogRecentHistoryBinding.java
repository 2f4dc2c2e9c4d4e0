/*
 * Inflates a dialog layout and binds its close button, list and title into final fields; inflate
 * either returns a complete binding or throws naming the first missing child.
 */
package com.torriria.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogRecentHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterButton closeButton;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final TextView titleText;

  public DialogRecentHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterButton closeButton, @NonNull RecyclerView historyList,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.historyList = historyList;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogRecentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller must place rootView into a container
    // or dialog itself.
    View rootView = inflater.inflate(2131558574, null, false);
    // Looks up each required child view; the first one missing is reported by resource name.
    int id;
    missingId: {
      // id tracks the view being checked; if the result for 2131363297 is null, the break leaves
      // id at that value and the exception names it.
      id = 2131362151;
      ImageFilterButton closeButton = ViewBindings.a(2131362151, rootView);
      if (closeButton == null) {
        break missingId;
      }

      id = 2131363297;
      RecyclerView historyList = ViewBindings.a(2131363297, rootView);
      if (historyList == null) {
        break missingId;
      }

      // The cast sits between checks; a root that is not a ConstraintLayout raises
      // ClassCastException here even when the later title check would have failed too.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = 2131363608;
      TextView titleText = ViewBindings.a(2131363608, rootView);
      if (titleText == null) {
        break missingId;
      }

      return new DialogRecentHistoryBinding(root, closeButton, historyList, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
