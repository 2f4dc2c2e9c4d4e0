/*
 * Holds references to a progress-state preference row, a plain preference-state row and a
 * MaterialToolbar for one settings layout.
 */
package com.torriria.wallet.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torriria.wallet.page.profile.widget.ProfilePreferenceProgressState;
import com.torriria.wallet.page.profile.widget.ProfilePreferenceState;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityBackupSettingBinding implements ViewBinding {
    public final ProfilePreferenceProgressState progressPreference;
    public final ProfilePreferenceState preference;
    public final MaterialToolbar toolbar;

    /**
     * The ConstraintLayout root argument is dropped; the other three arguments map in order onto
     * progressPreference, preference and toolbar.
     */
    public ActivityBackupSettingBinding(ConstraintLayout constraintLayout, ProfilePreferenceProgressState profilePreferenceProgressState, ProfilePreferenceState profilePreferenceState, MaterialToolbar materialToolbar) {
        this.progressPreference = profilePreferenceProgressState;
        this.preference = profilePreferenceState;
        this.toolbar = materialToolbar;
    }
}
