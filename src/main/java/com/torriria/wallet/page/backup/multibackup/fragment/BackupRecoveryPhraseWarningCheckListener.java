/*
 * Passes a checked-state change to one of three static handlers on
 * BackupRecoveryPhraseWarningFragment, chosen by the construction-time mode. The fragment, the
 * button and the new checked flag are forwarded.
 */
package com.torriria.wallet.page.backup.multibackup.fragment;

import android.widget.CompoundButton;

public final class BackupRecoveryPhraseWarningCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final BackupRecoveryPhraseWarningFragment fragment;

    public BackupRecoveryPhraseWarningCheckListener(BackupRecoveryPhraseWarningFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (mode) {
            case 0:
                BackupRecoveryPhraseWarningFragment.onFirstCheckChanged(fragment, buttonView, isChecked);
                break;
            case 1:
                BackupRecoveryPhraseWarningFragment.onSecondCheckChanged(fragment, buttonView, isChecked);
                break;
            // Modes 0 and 1 map to the first and second handlers. Every other value, such as 2 or
            // -1, falls to the third, so a single instance always targets the same checkbox
            // handler.
            default:
                BackupRecoveryPhraseWarningFragment.onThirdCheckChanged(fragment, buttonView, isChecked);
                break;
        }
    }
}
