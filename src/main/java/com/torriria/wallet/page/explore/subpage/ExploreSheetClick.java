/*
 * Shares one click listener across three bottom-sheet dialogs: each id calls the close handler of
 * a different dialog class, after casting the stored fragment to that class.
 */
package com.torriria.wallet.page.explore.subpage;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class ExploreSheetClick implements View.OnClickListener {
    /**
     * 0 picks BookmarkListDialog and 1 picks DAppListDialog; anything else picks
     * RecentHistoryDialog.
     */
    public final int id;
    /**
     * Must be an instance of the class the id picks, because onClick casts it without a check and
     * a mismatch throws ClassCastException.
     */
    public final BottomSheetDialogFragment fragment;

    public ExploreSheetClick(BottomSheetDialogFragment bottomSheetDialogFragment, int i) {
        this.id = i;
        this.fragment = bottomSheetDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.id;
        BottomSheetDialogFragment bottomSheetDialogFragment = this.fragment;
        switch (i) {
            case 0:
                BookmarkListDialog.onCloseClick((BookmarkListDialog) bottomSheetDialogFragment, view);
                return;
            case 1:
                DAppListDialog.onCloseClick((DAppListDialog) bottomSheetDialogFragment, view);
                return;
            default:
                RecentHistoryDialog.onCloseClick((RecentHistoryDialog) bottomSheetDialogFragment, view);
                return;
        }
    }
}
