/*
 * Binds a wallet account row. bind passes three ids with the root to ViewBindings.a in order: a
 * name text, an avatar image and a balance text. It builds the holder once all three results are
 * non-null. A null result throws NullPointerException naming that id's resource. The holder keeps
 * these three views and has no root field.
 */
package com.torriria.wallet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutWalletAccountItemBinding implements ViewBinding {
    public final TextView name;

    public final ImageFilterView avatar;

    public final TextView balance;

    public LayoutWalletAccountItemBinding(TextView name, ImageFilterView avatar, TextView balance) {
        this.name = name;
        this.avatar = avatar;
        this.balance = balance;
    }

    /**
     * Order decides the error: when two of the views are absent, only the earlier one in the
     * sequence is named in the message.
     */
    public static LayoutWalletAccountItemBinding bind(View rootView) {
        int id;
        // Leaves the block with the id of the first required child that is missing.
        missingId: {
            id = 2131361912;
            TextView name = (TextView) ViewBindings.a(2131361912, rootView);
            if (name == null) {
                break missingId;
            }

            id = 2131361974;
            ImageFilterView avatar = (ImageFilterView) ViewBindings.a(2131361974, rootView);
            if (avatar == null) {
                break missingId;
            }

            id = 2131363856;
            TextView balance = (TextView) ViewBindings.a(2131363856, rootView);
            if (balance == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other type makes this cast throw
            // ClassCastException even though all three views were found.
            ConstraintLayout root = (ConstraintLayout) rootView;

            return new LayoutWalletAccountItemBinding(name, avatar, balance);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
