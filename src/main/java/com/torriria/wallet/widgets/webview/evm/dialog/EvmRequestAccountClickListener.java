/*
 * Forwards a click to EvmRequestAccountDialog by caseId, passing the dialog and the clicked view.
 * A value of 0 goes to onFirstButtonClick, and any other value goes to onSecondButtonClick.
 */
package com.torriria.wallet.widgets.webview.evm.dialog;

import android.view.View;

public final class EvmRequestAccountClickListener implements View.OnClickListener {
    /**
     * Only 0 means the first button, so any non-zero value, even a negative one, means the second.
     */
    public final int caseId;
    public final EvmRequestAccountDialog dialog;

    public EvmRequestAccountClickListener(EvmRequestAccountDialog evmRequestAccountDialog, int i) {
        this.caseId = i;
        this.dialog = evmRequestAccountDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.caseId;
        EvmRequestAccountDialog evmRequestAccountDialog = this.dialog;
        switch (i) {
            case 0:
                // Static handlers take the dialog as an argument, so one listener class serves
                // both buttons.
                EvmRequestAccountDialog.onFirstButtonClick(evmRequestAccountDialog, view);
                return;
            default:
                EvmRequestAccountDialog.onSecondButtonClick(evmRequestAccountDialog, view);
                return;
        }
    }
}
