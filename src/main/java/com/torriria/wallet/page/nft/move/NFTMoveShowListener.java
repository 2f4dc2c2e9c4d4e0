/*
 * Runs a dialog's on-show handler when the dialog appears, passing along the shown
 * DialogInterface. The id chooses between SelectCollectionDialog and SelectNFTDialog.
 */
package com.torriria.wallet.page.nft.move;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class NFTMoveShowListener implements DialogInterface.OnShowListener {
    /**
     * 0 picks SelectCollectionDialog; any other value picks SelectNFTDialog.
     */
    public final int id;
    /**
     * Cast to the class the id picks, so it must be of that type or onShow throws
     * ClassCastException.
     */
    public final BottomSheetDialogFragment fragment;

    public NFTMoveShowListener(BottomSheetDialogFragment bottomSheetDialogFragment, int i) {
        this.id = i;
        this.fragment = bottomSheetDialogFragment;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        int i = this.id;
        BottomSheetDialogFragment bottomSheetDialogFragment = this.fragment;
        switch (i) {
            case 0:
                SelectCollectionDialog.onDialogShow((SelectCollectionDialog) bottomSheetDialogFragment, dialogInterface);
                return;
            default:
                SelectNFTDialog.onDialogShow((SelectNFTDialog) bottomSheetDialogFragment, dialogInterface);
                return;
        }
    }
}
