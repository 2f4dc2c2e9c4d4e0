/*
 * inflate creates the layout, optionally adds it to the parent, and looks up four children through
 * find before building the holder. Because find throws on any missing id, a returned binding has
 * every field non-null. getRoot hands back the inflated LinearLayout.
 */
package com.torriria.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torriria.wallet.R;
import com.torriria.wallet.widgets.LoadingMaterialButton;

/**
 * A backup key: its name and details, and for a multi backup the button that shows its recovery phrase.
 */
public final class ActivityBackupDetailBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView nameView;
    public final TextView detailView;
    public final LoadingMaterialButton viewBackupButton;
    public final FrameLayout container;

    private ActivityBackupDetailBinding(LinearLayout rootView, TextView nameView, TextView detailView, LoadingMaterialButton viewBackupButton, FrameLayout container) {
        this.rootView = rootView;
        this.nameView = nameView;
        this.detailView = detailView;
        this.viewBackupButton = viewBackupButton;
        this.container = container;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityBackupDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root rather than the parent, which
        // is what the LinearLayout cast below needs.
        View root = inflater.inflate(R.layout.activity_backup_detail, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // The container field is bound to the fragment_container id, not an id named after the
        // field.
        return new ActivityBackupDetailBinding((LinearLayout) root, find(root, R.id.name_view), find(root, R.id.detail_view), find(root, R.id.view_backup_button), find(root, R.id.fragment_container));
    }

    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.a(id, root);
        if (view == null) {
            // A null lookup fails at once with the missing view's resource name, instead of
            // leaving a null field to fail later.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
