/*
 * Routes a click to SelectCollectionDialog's static close or confirm handler, chosen by the id
 * stored at construction.
 */
package com.torriria.wallet.page.nft.move;

import android.view.View;

public final class SelectCollectionDialogClick implements View.OnClickListener {
    /**
     * 0 means close; any other value, such as 1, runs onConfirmClick on the same dialog.
     */
    public final int id;
    public final SelectCollectionDialog dialog;

    public SelectCollectionDialogClick(SelectCollectionDialog selectCollectionDialog, int i) {
        this.id = i;
        this.dialog = selectCollectionDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.id;
        SelectCollectionDialog selectCollectionDialog = this.dialog;
        switch (i) {
            case 0:
                SelectCollectionDialog.onCloseClick(selectCollectionDialog, view);
                return;
            default:
                SelectCollectionDialog.onConfirmClick(selectCollectionDialog, view);
                return;
        }
    }
}
