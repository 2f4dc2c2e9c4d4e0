/*
 * Inflates the Google Drive backup step, optionally attaching it to a parent, and binds its status
 * text, PIN input and next button. Children go through find, so a null result throws during
 * inflate instead of leaving an empty field.
 */
package com.torriria.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torriria.wallet.R;
import com.torriria.wallet.widgets.LoadingMaterialButton;

/**
 * The Google Drive step of a multi backup: its state, the backup PIN input and the button to go on.
 */
public final class FragmentBackupGoogleDriveBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView statusText;
    public final EditText pinInput;
    public final LoadingMaterialButton nextButton;

    private FragmentBackupGoogleDriveBinding(LinearLayout rootView, TextView statusText, EditText pinInput, LoadingMaterialButton nextButton) {
        this.rootView = rootView;
        this.statusText = statusText;
        this.pinInput = pinInput;
        this.nextButton = nextButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, parent must not be null, because addView is called on it.
     */
    public static FragmentBackupGoogleDriveBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false gives the root layout params from that parent, while
        // the return value stays the inflated root. The LinearLayout cast below depends on that.
        View root = inflater.inflate(R.layout.fragment_backup_google_drive, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentBackupGoogleDriveBinding((LinearLayout) root, find(root, R.id.status_text), find(root, R.id.pin_input), find(root, R.id.next_button));
    }

    /**
     * The view is cast to the caller's expected type at the call site. A null result throws
     * NullPointerException with the resource name.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.a(id, root);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
