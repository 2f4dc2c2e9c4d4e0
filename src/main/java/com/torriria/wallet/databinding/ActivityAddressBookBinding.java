package com.torriria.wallet.databinding;

import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityAddressBookBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final EditText editText;
    public final TextView titleTextView;
    public final MaterialToolbar toolbar;

    /**
     * Parameter order does not follow the field names: the TextView goes to titleTextView, and the
     * EditText (the search box) to editText.
     */
    public ActivityAddressBookBinding(ConstraintLayout constraintLayout, TextView textView, EditText editText, MaterialToolbar materialToolbar) {
        this.root = constraintLayout;
        this.titleTextView = textView;
        this.editText = editText;
        this.toolbar = materialToolbar;
    }
}
