/*
 * Routes a click to one of three static handlers on AccountSwitchDialog, chosen by the id fixed at
 * construction, so one listener class serves the close, primary and secondary buttons.
 */
package com.torriria.wallet.page.dialog.accounts;

import android.view.View;

public final class AccountSwitchDialogClick implements View.OnClickListener {
    /**
     * 0 selects close and 1 selects primary; any other value, such as 2 or -1, falls to secondary.
     */
    public final int id;
    public final AccountSwitchDialog dialog;

    public AccountSwitchDialogClick(AccountSwitchDialog accountSwitchDialog, int i) {
        this.id = i;
        this.dialog = accountSwitchDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.id;
        AccountSwitchDialog accountSwitchDialog = this.dialog;
        switch (i) {
            case 0:
                AccountSwitchDialog.onCloseClick(accountSwitchDialog, view);
                return;
            case 1:
                AccountSwitchDialog.onPrimaryClick(accountSwitchDialog, view);
                return;
            default:
                AccountSwitchDialog.onSecondaryClick(accountSwitchDialog, view);
                return;
        }
    }
}
