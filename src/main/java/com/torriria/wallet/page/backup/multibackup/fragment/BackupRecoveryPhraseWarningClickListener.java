/*
 * Dispatches a click to one of two static handlers on BackupRecoveryPhraseWarningFragment, chosen
 * by the mode given at construction. The fragment and the clicked view are forwarded.
 */
package com.torriria.wallet.page.backup.multibackup.fragment;

import android.view.View;

public final class BackupRecoveryPhraseWarningClickListener implements View.OnClickListener {
    public final int mode;
    public final BackupRecoveryPhraseWarningFragment fragment;

    public BackupRecoveryPhraseWarningClickListener(BackupRecoveryPhraseWarningFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                BackupRecoveryPhraseWarningFragment.onPrimaryButtonClick(fragment, view);
                break;
            // Only mode 0 reaches the primary handler. Any other value, for example 1, goes to the
            // secondary handler.
            default:
                BackupRecoveryPhraseWarningFragment.onSecondaryButtonClick(fragment, view);
                break;
        }
    }
}
