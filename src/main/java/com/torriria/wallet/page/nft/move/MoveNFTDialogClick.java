/*
 * Dispatches a click to MoveNFTDialog's static close or confirm handler, selected by the id fixed
 * at construction.
 */
package com.torriria.wallet.page.nft.move;

import android.view.View;

public final class MoveNFTDialogClick implements View.OnClickListener {
    /**
     * Only 0 closes; every other value, such as 1, runs onConfirmClick.
     */
    public final int id;
    public final MoveNFTDialog dialog;

    public MoveNFTDialogClick(MoveNFTDialog moveNFTDialog, int i) {
        this.id = i;
        this.dialog = moveNFTDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.id;
        MoveNFTDialog moveNFTDialog = this.dialog;
        switch (i) {
            case 0:
                MoveNFTDialog.onCloseClick(moveNFTDialog, view);
                return;
            default:
                MoveNFTDialog.onConfirmClick(moveNFTDialog, view);
                return;
        }
    }
}
