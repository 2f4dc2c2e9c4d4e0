/*
 * Binds a staking-detail status layout whose root is a linear layout. bind walks six ids in a
 * fixed order and keeps four views: status text, icon, subtitle and title. The first null result
 * stops the walk, and a NullPointerException names that id's resource. The R imported at the top
 * comes from a package other than this one, so R.id.title resolves through that class.
 */
package com.torriria.wallet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.instabug.all.R;

public final class LayoutStakingDetailStateBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;

    public final TextView statusText;

    public final ImageFilterView icon;

    public final TextView subtitle;

    public final TextView title;

    public LayoutStakingDetailStateBinding(LinearLayoutCompat rootView, TextView statusText, ImageFilterView icon, TextView subtitle, TextView title) {
        this.rootView = rootView;
        this.statusText = statusText;
        this.icon = icon;
        this.subtitle = subtitle;
        this.title = title;
    }

    /**
     * Never returns null: any null result ends in the exception below, and the root is cast to
     * LinearLayoutCompat only after all six checks pass.
     */
    public static LayoutStakingDetailStateBinding bind(View rootView) {
        int id;
        // Leaves the block with the id of the first required child that is missing.
        missingId: {
            id = 2131361935;
            TextView statusText = (TextView) ViewBindings.a(2131361935, rootView);
            if (statusText == null) {
                break missingId;
            }

            id = 2131362148;
            ImageFilterView icon = (ImageFilterView) ViewBindings.a(2131362148, rootView);
            if (icon == null) {
                break missingId;
            }

            // These two ids gate success like the others: a null result still exits through the
            // break, though the holder has no field for these views.
            id = 2131362275;
            if ((TextView) ViewBindings.a(2131362275, rootView) == null) {
                break missingId;
            }

            id = 2131362478;
            if ((TextView) ViewBindings.a(2131362478, rootView) == null) {
                break missingId;
            }

            id = 2131363478;
            TextView subtitle = (TextView) ViewBindings.a(2131363478, rootView);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.a(R.id.title, rootView);
            if (title == null) {
                break missingId;
            }

            return new LayoutStakingDetailStateBinding((LinearLayoutCompat) rootView, statusText,
                    icon, subtitle, title);
        }
        // Example: if the calls for 2131361935 and 2131362148 return views but 2131362275 returns
        // null, id still holds 2131362275 and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
