/*
 * Forwards a checkbox change to one of three static handlers on BackupSeedPhraseWarningFragment,
 * picked by the mode fixed at construction. Each handler receives the fragment, the button and its
 * new checked state.
 */
package com.torriria.wallet.page.backup.fragment;

import android.widget.CompoundButton;

public final class BackupSeedPhraseWarningCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final BackupSeedPhraseWarningFragment fragment;

    public BackupSeedPhraseWarningCheckListener(BackupSeedPhraseWarningFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (mode) {
            case 0:
                BackupSeedPhraseWarningFragment.onFirstCheckChanged(fragment, buttonView, isChecked);
                break;
            case 1:
                BackupSeedPhraseWarningFragment.onSecondCheckChanged(fragment, buttonView, isChecked);
                break;
            // Modes 0 and 1 select the first and second handlers. Every other value, such as 2 or
            // 7, reaches the third handler, so three listeners cover three checkboxes.
            default:
                BackupSeedPhraseWarningFragment.onThirdCheckChanged(fragment, buttonView, isChecked);
                break;
        }
    }
}
