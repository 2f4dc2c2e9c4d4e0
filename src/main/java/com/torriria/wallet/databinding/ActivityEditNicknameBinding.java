/*
 * Holds references to a text input, a MaterialButton and a MaterialToolbar for one layout.
 */
package com.torriria.wallet.databinding;

import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class ActivityEditNicknameBinding implements ViewBinding {
    public final MaterialButton button;
    /**
     * Despite its name, this field holds an EditText, so it takes user input rather than only
     * displaying text.
     */
    public final EditText textView;
    public final MaterialToolbar toolbar;

    /**
     * The ConstraintLayout is not stored, and the EditText comes before the button in the argument
     * list, the reverse of field order.
     */
    public ActivityEditNicknameBinding(ConstraintLayout constraintLayout, EditText editText, MaterialButton materialButton, MaterialToolbar materialToolbar) {
        this.textView = editText;
        this.button = materialButton;
        this.toolbar = materialToolbar;
    }
}
