/*
 * Dispatches a click to WalletResetConfirmDialog's static close or confirm handler, selected by
 * the id fixed at construction.
 */
package com.torriria.wallet.page.profile.subpage.wallet.dialog;

import android.view.View;

public final class WalletResetConfirmDialogClick implements View.OnClickListener {
    /**
     * Only 0 closes the dialog's flow through onCloseClick; any other value, such as 1, runs
     * onConfirmClick.
     */
    public final int id;
    public final WalletResetConfirmDialog dialog;

    public WalletResetConfirmDialogClick(WalletResetConfirmDialog walletResetConfirmDialog, int i) {
        this.id = i;
        this.dialog = walletResetConfirmDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.id;
        WalletResetConfirmDialog walletResetConfirmDialog = this.dialog;
        switch (i) {
            case 0:
                WalletResetConfirmDialog.onCloseClick(walletResetConfirmDialog, view);
                return;
            default:
                WalletResetConfirmDialog.onConfirmClick(walletResetConfirmDialog, view);
                return;
        }
    }
}
