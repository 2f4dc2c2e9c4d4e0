// Stands in for the Instabug SDK's focus listener of the add-comment fields: 0 the comment, 1 the
// name, 2 the email.
package com.instabug.featuresrequest.ui.addcomment;

import android.view.View;

class FieldFocusChangeListener implements View.OnFocusChangeListener {
    private final AddCommentFragment fragment;
    private final int field;

    FieldFocusChangeListener(AddCommentFragment fragment, int field) {
        this.fragment = fragment;
        this.field = field;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (field == 0) {
            fragment.updateCommentUnderlineFor(view, hasFocus);
        } else if (field == 1) {
            fragment.updateNameUnderlineFor(view, hasFocus);
        } else {
            fragment.updateEmailUnderlineFor(view, hasFocus);
        }
    }
}
