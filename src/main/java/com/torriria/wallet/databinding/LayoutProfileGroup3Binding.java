/*
 * Keeps three ProfilePreference widgets of another profile group; since their types match, only
 * the argument position in the constructor decides which field each one fills.
 */
package com.torriria.wallet.databinding;

import androidx.viewbinding.ViewBinding;

import com.torriria.wallet.page.profile.widget.ProfilePreference;

public final class LayoutProfileGroup3Binding implements ViewBinding {
  public final ProfilePreference firstItem;

  public final ProfilePreference secondItem;

  public final ProfilePreference thirdItem;

  public LayoutProfileGroup3Binding(ProfilePreference firstItem, ProfilePreference secondItem,
      ProfilePreference thirdItem) {
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
  }
}
