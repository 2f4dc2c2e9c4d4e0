/*
 * Holds typed references to the parts of one screen layout: a constraint-layout root with a cancel
 * text, an address input, a progress bar, a container, an action image, tabs and a pager. The
 * static bind method is the entry point. It passes each required id with the root to
 * ViewBindings.a in a fixed order. It then either builds the holder or throws, naming the first id
 * whose result was null. Callers must pass a root that is a ConstraintLayout, because bind casts
 * it.
 */
package com.torriria.wallet.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorvoto.lorvoto_ota.R;

public final class LayoutSendAddressSelectBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView cancelButton;

    public final EditText addressInput;

    public final ProgressBar progressBar;

    public final FrameLayout container;

    public final ImageFilterView actionButton;

    public final TabLayout tabLayout;

    public final ViewPager viewPager;

    public LayoutSendAddressSelectBinding(ConstraintLayout rootView, TextView cancelButton, EditText addressInput, ProgressBar progressBar, FrameLayout container, ImageFilterView actionButton, TabLayout tabLayout, ViewPager viewPager) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.addressInput = addressInput;
        this.progressBar = progressBar;
        this.container = container;
        this.actionButton = actionButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Returns a fully populated holder or throws; it never returns null or a partly filled holder,
     * because the constructor is reached only after every result proved non-null.
     */
    public static LayoutSendAddressSelectBinding bind(View rootView) {
        // Each step writes id before its call, so on leaving the block id holds the failing step's
        // id. Example: if the cancel button comes back but the call for 2131362334 returns null,
        // id stays 2131362334 and the message names that resource.
        int id;
        // Leaves the block with the id of the first required child that is missing.
        missingId: {
            id = R.id.cancel_button;
            TextView cancelButton = (TextView) ViewBindings.a(R.id.cancel_button, rootView);
            if (cancelButton == null) {
                break missingId;
            }

            id = 2131362334;
            EditText addressInput = (EditText) ViewBindings.a(2131362334, rootView);
            if (addressInput == null) {
                break missingId;
            }

            // The cast sits between steps: a root of another type throws ClassCastException here,
            // before the remaining ids are tried.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = 2131363248;
            ProgressBar progressBar = (ProgressBar) ViewBindings.a(2131363248, rootView);
            if (progressBar == null) {
                break missingId;
            }

            id = 2131363377;
            FrameLayout container = (FrameLayout) ViewBindings.a(2131363377, rootView);
            if (container == null) {
                break missingId;
            }

            id = 2131363380;
            ImageFilterView actionButton = (ImageFilterView) ViewBindings.a(2131363380, rootView);
            if (actionButton == null) {
                break missingId;
            }

            id = com.instabug.all.R.id.tab_layout;
            TabLayout tabLayout = (TabLayout) ViewBindings.a(com.instabug.all.R.id.tab_layout, rootView);
            if (tabLayout == null) {
                break missingId;
            }

            id = 2131363875;
            ViewPager viewPager = (ViewPager) ViewBindings.a(2131363875, rootView);
            if (viewPager == null) {
                break missingId;
            }

            return new LayoutSendAddressSelectBinding(root, cancelButton,
                    addressInput, progressBar, container, actionButton, tabLayout, viewPager);
        }
        // Reached only through a break; getResourceName turns the saved numeric id into a readable
        // name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
