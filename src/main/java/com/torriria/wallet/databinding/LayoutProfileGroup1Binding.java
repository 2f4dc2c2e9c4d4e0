/*
 * Holds a MaterialCardView and two ProfilePreferenceMark widgets from a profile group layout; the
 * two widgets share a type, so constructor argument order sets which is first and which is second.
 */
package com.torriria.wallet.databinding;

import androidx.viewbinding.ViewBinding;

import com.torriria.wallet.page.profile.widget.ProfilePreferenceMark;
import com.google.android.material.card.MaterialCardView;

public final class LayoutProfileGroup1Binding implements ViewBinding {
  public final MaterialCardView cardView;

  public final ProfilePreferenceMark firstItem;

  public final ProfilePreferenceMark secondItem;

  public LayoutProfileGroup1Binding(MaterialCardView cardView, ProfilePreferenceMark firstItem,
      ProfilePreferenceMark secondItem) {
    this.cardView = cardView;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
  }
}
