/*
 * Forwards a click to one of three static handlers on EnableEVMDialog, chosen by the id given at
 * construction, so one class covers close, primary and secondary.
 */
package com.torriria.wallet.page.evm;

import android.view.View;

public final class EnableEVMDialogClick implements View.OnClickListener {
    /**
     * 0 is close and 1 is primary; any other value, for example 2, reaches onSecondaryClick.
     */
    public final int id;
    public final EnableEVMDialog dialog;

    public EnableEVMDialogClick(EnableEVMDialog enableEVMDialog, int i) {
        this.id = i;
        this.dialog = enableEVMDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.id;
        EnableEVMDialog enableEVMDialog = this.dialog;
        switch (i) {
            case 0:
                EnableEVMDialog.onCloseClick(enableEVMDialog, view);
                return;
            case 1:
                EnableEVMDialog.onPrimaryClick(enableEVMDialog, view);
                return;
            default:
                EnableEVMDialog.onSecondaryClick(enableEVMDialog, view);
                return;
        }
    }
}
