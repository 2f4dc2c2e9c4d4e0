/*
 * Sends a click to one of two static option handlers on BackupStartFragment, chosen by mode. It
 * passes along the fragment, the clicked view and the FragmentBackupStartBinding captured at
 * construction.
 */
package com.torriria.wallet.page.backup.multibackup.fragment;

import android.view.View;

import com.torriria.wallet.databinding.FragmentBackupStartBinding;

public final class BackupStartBindingClickListener implements View.OnClickListener {
    public final int mode;
    public final BackupStartFragment fragment;
    /**
     * The binding is captured when the listener is built, so the handlers work on the same views
     * that existed at that moment.
     */
    public final FragmentBackupStartBinding binding;

    public BackupStartBindingClickListener(BackupStartFragment fragment, FragmentBackupStartBinding binding, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                BackupStartFragment.onPrimaryOptionClick(fragment, binding, view);
                break;
            default:
                BackupStartFragment.onSecondaryOptionClick(fragment, binding, view);
                break;
        }
    }
}
