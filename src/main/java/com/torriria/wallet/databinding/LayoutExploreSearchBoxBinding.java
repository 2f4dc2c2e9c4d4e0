/*
 * Holds only the MaterialCardView root of a search box layout, exposing no child views.
 */
package com.torriria.wallet.databinding;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class LayoutExploreSearchBoxBinding implements ViewBinding {
  public final MaterialCardView rootView;

  public LayoutExploreSearchBoxBinding(MaterialCardView rootView) {
    this.rootView = rootView;
  }
}
