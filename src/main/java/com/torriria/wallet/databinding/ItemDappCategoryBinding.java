/*
 * Pairs a MaterialCardView root with one title TextView; bind checks the single required id and
 * uses the root itself as the card.
 */
package com.torriria.wallet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torriria.wallet.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemDappCategoryBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView titleText;

  public ItemDappCategoryBinding(@NonNull MaterialCardView cardView, @NonNull TextView titleText) {
    this.cardView = cardView;
    this.titleText = titleText;
  }

  @NonNull
  public static ItemDappCategoryBinding bind(@NonNull View rootView) {
    // id holds the view that could not be found, for the error below.
    int id;
    // With only one id to check, the labeled block just separates the successful return from the
    // error path below.
    missingId: {
      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.a(R.id.title_text, rootView);
      if (titleText == null) {
        break missingId;
      }

      // rootView must be a MaterialCardView; any other root type throws ClassCastException here,
      // after the title was found.
      return new ItemDappCategoryBinding((MaterialCardView) rootView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
