/*
 * Forwards a click to FclAuthnDialog by caseId. A value of 0 goes to onSecondButtonClick, and any
 * other value goes to onFirstButtonClick.
 */
package com.torriria.wallet.widgets.webview.fcl.dialog;

import android.view.View;

public final class FclAuthnClickListener implements View.OnClickListener {
    public final int caseId;
    public final FclAuthnDialog dialog;

    public FclAuthnClickListener(FclAuthnDialog fclAuthnDialog, int i) {
        this.caseId = i;
        this.dialog = fclAuthnDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.caseId;
        FclAuthnDialog fclAuthnDialog = this.dialog;
        switch (i) {
            case 0:
                // The mapping here is the reverse of the EVM listener, so caseId 0 means the
                // second button.
                FclAuthnDialog.onSecondButtonClick(fclAuthnDialog, view);
                return;
            default:
                FclAuthnDialog.onFirstButtonClick(fclAuthnDialog, view);
                return;
        }
    }
}
