/*
 * Routes a click to AccountKeyRevokeDialog's static close or confirm handler, chosen by the id
 * given when the listener is built.
 */
package com.torriria.wallet.page.profile.subpage.wallet.key;

import android.view.View;

public final class AccountKeyRevokeDialogClick implements View.OnClickListener {
    /**
     * 0 selects onCloseClick; every other value selects onConfirmClick.
     */
    public final int id;
    public final AccountKeyRevokeDialog dialog;

    public AccountKeyRevokeDialogClick(AccountKeyRevokeDialog accountKeyRevokeDialog, int i) {
        this.id = i;
        this.dialog = accountKeyRevokeDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.id;
        AccountKeyRevokeDialog accountKeyRevokeDialog = this.dialog;
        switch (i) {
            case 0:
                AccountKeyRevokeDialog.onCloseClick(accountKeyRevokeDialog, view);
                return;
            default:
                AccountKeyRevokeDialog.onConfirmClick(accountKeyRevokeDialog, view);
                return;
        }
    }
}
