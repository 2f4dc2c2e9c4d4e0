/*
 * Forwards a click to one of two static handlers on RestoreStartFragment, chosen by the id given
 * at construction. It passes the fragment, the binding stored with it and the clicked view.
 */
package com.torriria.wallet.page.restore.multirestore.fragment;

import android.view.View;

import com.torriria.wallet.databinding.FragmentRestoreStartBinding;

public final class RestoreStartFragmentClick implements View.OnClickListener {
    /**
     * 0 runs onPrimaryClick; any other value, for example 1, runs onSecondaryClick.
     */
    public final int id;
    public final RestoreStartFragment fragment;
    /**
     * Kept with the fragment and handed unchanged to whichever handler runs.
     */
    public final FragmentRestoreStartBinding binding;

    public RestoreStartFragmentClick(RestoreStartFragment restoreStartFragment, FragmentRestoreStartBinding fragmentRestoreStartBinding, int i) {
        this.id = i;
        this.fragment = restoreStartFragment;
        this.binding = fragmentRestoreStartBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.id;
        FragmentRestoreStartBinding fragmentRestoreStartBinding = this.binding;
        RestoreStartFragment restoreStartFragment = this.fragment;
        switch (i) {
            case 0:
                RestoreStartFragment.onPrimaryClick(restoreStartFragment, fragmentRestoreStartBinding, view);
                return;
            default:
                RestoreStartFragment.onSecondaryClick(restoreStartFragment, fragmentRestoreStartBinding, view);
                return;
        }
    }
}
