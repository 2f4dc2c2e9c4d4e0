/*
 * Holds only the MaterialCardView root of a sign-out layout, with no child view fields.
 */
package com.torriria.wallet.databinding;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class LayoutProfileSignOutBinding implements ViewBinding {
  public final MaterialCardView rootView;

  public LayoutProfileSignOutBinding(MaterialCardView rootView) {
    this.rootView = rootView;
  }
}
