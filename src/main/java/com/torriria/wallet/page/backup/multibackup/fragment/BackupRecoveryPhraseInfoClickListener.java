/*
 * Routes a click to one of two static handlers on BackupRecoveryPhraseInfoFragment according to
 * the mode set at construction. The fragment and the clicked view are passed through.
 */
package com.torriria.wallet.page.backup.multibackup.fragment;

import android.view.View;

public final class BackupRecoveryPhraseInfoClickListener implements View.OnClickListener {
    public final int mode;
    public final BackupRecoveryPhraseInfoFragment fragment;

    public BackupRecoveryPhraseInfoClickListener(BackupRecoveryPhraseInfoFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                BackupRecoveryPhraseInfoFragment.onPrimaryButtonClick(fragment, view);
                break;
            // Any mode other than 0, for example 1 or 3, lands in the secondary handler.
            default:
                BackupRecoveryPhraseInfoFragment.onSecondaryButtonClick(fragment, view);
                break;
        }
    }
}
