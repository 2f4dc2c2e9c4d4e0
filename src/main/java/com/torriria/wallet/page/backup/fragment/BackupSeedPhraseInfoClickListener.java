/*
 * Sends a click to one of two static handlers on BackupSeedPhraseInfoFragment, chosen by the mode
 * fixed at construction. Each handler receives the fragment and the clicked view.
 */
package com.torriria.wallet.page.backup.fragment;

import android.view.View;

public final class BackupSeedPhraseInfoClickListener implements View.OnClickListener {
    public final int mode;
    public final BackupSeedPhraseInfoFragment fragment;

    public BackupSeedPhraseInfoClickListener(BackupSeedPhraseInfoFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                BackupSeedPhraseInfoFragment.onPrimaryButtonClick(fragment, view);
                break;
            // Only mode 0 reaches the primary handler. Every other value, for example 1 or -1,
            // goes to the secondary one.
            default:
                BackupSeedPhraseInfoFragment.onSecondaryButtonClick(fragment, view);
                break;
        }
    }
}
