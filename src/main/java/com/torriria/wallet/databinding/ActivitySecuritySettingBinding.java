/*
 * Holds references to the root ConstraintLayout, a preference row, a switch preference row and a
 * MaterialToolbar for one settings screen.
 */
package com.torriria.wallet.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torriria.wallet.page.profile.widget.ProfilePreference;
import com.torriria.wallet.page.profile.widget.ProfilePreferenceSwitch;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivitySecuritySettingBinding implements ViewBinding {
    public final ProfilePreference preference;
    public final ConstraintLayout rootView;
    public final ProfilePreferenceSwitch switchPreference;
    public final MaterialToolbar toolbar;

    /**
     * The switch comes before the plain preference in the argument list, the reverse of field
     * order; their distinct types mean a swap will not compile.
     */
    public ActivitySecuritySettingBinding(ConstraintLayout constraintLayout, ProfilePreferenceSwitch profilePreferenceSwitch, ProfilePreference profilePreference, MaterialToolbar materialToolbar) {
        this.rootView = constraintLayout;
        this.switchPreference = profilePreferenceSwitch;
        this.preference = profilePreference;
        this.toolbar = materialToolbar;
    }
}
