/*
 * Holds the single ProfilePreference widget of a profile group layout, set once by the
 * constructor.
 */
package com.torriria.wallet.databinding;

import androidx.viewbinding.ViewBinding;

import com.torriria.wallet.page.profile.widget.ProfilePreference;

public final class LayoutProfileGroup4Binding implements ViewBinding {
  public final ProfilePreference item;

  public LayoutProfileGroup4Binding(ProfilePreference item) {
    this.item = item;
  }
}
