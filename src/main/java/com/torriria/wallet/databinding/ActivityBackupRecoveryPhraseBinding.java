/*
 * Builds the binding for a screen whose root is a LinearLayout with a MaterialToolbar. The static
 * inflate method inflates the layout, checks the required child IDs in turn, and calls the
 * constructor only once every check has passed, so a binding it returns carries a non-null
 * toolbar.
 */
package com.torriria.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityBackupRecoveryPhraseBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialToolbar toolbar;

    public ActivityBackupRecoveryPhraseBinding(LinearLayout linearLayout, MaterialToolbar materialToolbar) {
        this.rootView = linearLayout;
        this.toolbar = materialToolbar;
    }

    // Inflates the layout and fails with the resource name of the first required view that is missing.
    public static ActivityBackupRecoveryPhraseBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent and attachToRoot false, the inflated root comes back detached, and
        // the caller has to attach it.
        View inflate = layoutInflater.inflate(2131558456, null, false);
        // i holds the ID reported on failure: it starts at the FrameLayout's ID and moves to the
        // toolbar's ID only after the FrameLayout check passes.
        int i = 2131362492;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.a(2131362492, inflate);
        if (frameLayout != null) {
            // The cast requires the layout's top element to be a LinearLayout; anything else
            // throws ClassCastException.
            LinearLayout linearLayout = (LinearLayout) inflate;
            MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.a(2131363628, inflate);
            if (materialToolbar != null) {
                return new ActivityBackupRecoveryPhraseBinding(linearLayout, materialToolbar);
            }
            // Reached when the frame was found but the toolbar came back null, so the message
            // names the toolbar's resource.
            i = 2131363628;
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
