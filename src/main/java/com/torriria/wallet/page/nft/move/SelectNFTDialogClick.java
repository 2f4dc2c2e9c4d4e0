/*
 * Sends a click to SelectNFTDialog's static close or confirm handler, picked by the id fixed when
 * built.
 */
package com.torriria.wallet.page.nft.move;

import android.view.View;

public final class SelectNFTDialogClick implements View.OnClickListener {
    /**
     * 0 runs onCloseClick; every other value runs onConfirmClick.
     */
    public final int id;
    public final SelectNFTDialog dialog;

    public SelectNFTDialogClick(SelectNFTDialog selectNFTDialog, int i) {
        this.id = i;
        this.dialog = selectNFTDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.id;
        SelectNFTDialog selectNFTDialog = this.dialog;
        switch (i) {
            case 0:
                SelectNFTDialog.onCloseClick(selectNFTDialog, view);
                return;
            default:
                SelectNFTDialog.onConfirmClick(selectNFTDialog, view);
                return;
        }
    }
}
