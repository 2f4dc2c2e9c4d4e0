/*
 * Sends each click to a static handler on BackupTipsDialog, chosen by the id set at construction,
 * letting one class back the close, primary and secondary buttons.
 */
package com.torriria.wallet.page.dialog.common;

import android.view.View;

public final class BackupTipsDialogClick implements View.OnClickListener {
    /**
     * 0 runs onCloseClick and 1 runs onPrimaryClick; every other value runs onSecondaryClick.
     */
    public final int id;
    public final BackupTipsDialog dialog;

    public BackupTipsDialogClick(BackupTipsDialog backupTipsDialog, int i) {
        this.id = i;
        this.dialog = backupTipsDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.id;
        BackupTipsDialog backupTipsDialog = this.dialog;
        switch (i) {
            case 0:
                BackupTipsDialog.onCloseClick(backupTipsDialog, view);
                return;
            case 1:
                BackupTipsDialog.onPrimaryClick(backupTipsDialog, view);
                return;
            default:
                BackupTipsDialog.onSecondaryClick(backupTipsDialog, view);
                return;
        }
    }
}
