/*
 * Holds three ProfilePreference widgets of a profile group layout; all three share one type, so
 * the constructor's argument order alone fixes first, second and third.
 */
package com.torriria.wallet.databinding;

import androidx.viewbinding.ViewBinding;

import com.torriria.wallet.page.profile.widget.ProfilePreference;

public final class LayoutProfileGroup2Binding implements ViewBinding {
  public final ProfilePreference firstItem;

  public final ProfilePreference secondItem;

  public final ProfilePreference thirdItem;

  public LayoutProfileGroup2Binding(ProfilePreference firstItem, ProfilePreference secondItem,
      ProfilePreference thirdItem) {
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
  }
}
