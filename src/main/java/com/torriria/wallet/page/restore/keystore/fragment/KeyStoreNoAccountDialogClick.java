/*
 * Forwards a click to KeyStoreNoAccountDialog's static close or confirm handler, picked by the id
 * stored at construction.
 */
package com.torriria.wallet.page.restore.keystore.fragment;

import android.view.View;

public final class KeyStoreNoAccountDialogClick implements View.OnClickListener {
    /**
     * Only 0 runs onCloseClick; any other value, for example 1, runs onConfirmClick with the same
     * dialog.
     */
    public final int id;
    public final KeyStoreNoAccountDialog dialog;

    public KeyStoreNoAccountDialogClick(KeyStoreNoAccountDialog keyStoreNoAccountDialog, int i) {
        this.id = i;
        this.dialog = keyStoreNoAccountDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.id;
        KeyStoreNoAccountDialog keyStoreNoAccountDialog = this.dialog;
        switch (i) {
            case 0:
                KeyStoreNoAccountDialog.onCloseClick(keyStoreNoAccountDialog, view);
                return;
            default:
                KeyStoreNoAccountDialog.onConfirmClick(keyStoreNoAccountDialog, view);
                return;
        }
    }
}
