/*
 * Dispatches a click to RootDetectedDialog's static close or confirm handler, based on the id
 * stored when the listener is built.
 */
package com.torriria.wallet.page.dialog.common;

import android.view.View;

public final class RootDetectedDialogClick implements View.OnClickListener {
    /**
     * Only 0 means close; any other id, such as 1, runs onConfirmClick.
     */
    public final int id;
    public final RootDetectedDialog dialog;

    public RootDetectedDialogClick(RootDetectedDialog rootDetectedDialog, int i) {
        this.id = i;
        this.dialog = rootDetectedDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.id;
        RootDetectedDialog rootDetectedDialog = this.dialog;
        switch (i) {
            case 0:
                RootDetectedDialog.onCloseClick(rootDetectedDialog, view);
                return;
            default:
                RootDetectedDialog.onConfirmClick(rootDetectedDialog, view);
                return;
        }
    }
}
