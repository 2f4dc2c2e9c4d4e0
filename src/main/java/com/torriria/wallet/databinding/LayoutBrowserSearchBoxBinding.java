package com.torriria.wallet.databinding;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Only the root card is kept. No child views are exposed.
 */
public final class LayoutBrowserSearchBoxBinding implements ViewBinding {
  public final MaterialCardView rootView;

  public LayoutBrowserSearchBoxBinding(MaterialCardView rootView) {
    this.rootView = rootView;
  }
}
