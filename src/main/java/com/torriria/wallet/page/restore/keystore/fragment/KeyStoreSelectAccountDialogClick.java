/*
 * Dispatches a click to KeyStoreSelectAccountDialog's static close or confirm handler, based on
 * the id fixed when the listener is created.
 */
package com.torriria.wallet.page.restore.keystore.fragment;

import android.view.View;

public final class KeyStoreSelectAccountDialogClick implements View.OnClickListener {
    /**
     * 0 means close; every other value, such as 1 or -1, calls onConfirmClick.
     */
    public final int id;
    public final KeyStoreSelectAccountDialog dialog;

    public KeyStoreSelectAccountDialogClick(KeyStoreSelectAccountDialog keyStoreSelectAccountDialog, int i) {
        this.id = i;
        this.dialog = keyStoreSelectAccountDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.id;
        KeyStoreSelectAccountDialog keyStoreSelectAccountDialog = this.dialog;
        switch (i) {
            case 0:
                KeyStoreSelectAccountDialog.onCloseClick(keyStoreSelectAccountDialog, view);
                return;
            default:
                KeyStoreSelectAccountDialog.onConfirmClick(keyStoreSelectAccountDialog, view);
                return;
        }
    }
}
