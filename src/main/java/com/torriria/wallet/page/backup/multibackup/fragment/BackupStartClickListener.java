/*
 * Routes a click to the primary or secondary static button handler on BackupStartFragment,
 * according to the mode fixed at construction. The fragment and the view are forwarded.
 */
package com.torriria.wallet.page.backup.multibackup.fragment;

import android.view.View;

public final class BackupStartClickListener implements View.OnClickListener {
    public final int mode;
    public final BackupStartFragment fragment;

    public BackupStartClickListener(BackupStartFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                BackupStartFragment.onPrimaryButtonClick(fragment, view);
                break;
            // Mode 0 picks the primary handler, and every other value picks the secondary one.
            default:
                BackupStartFragment.onSecondaryButtonClick(fragment, view);
                break;
        }
    }
}
