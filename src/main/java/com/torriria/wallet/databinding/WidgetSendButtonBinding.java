/*
 * Gives typed access to a send-button layout: its ConstraintLayout root, a label TextView and a
 * circular progress indicator. All three are passed in non-null through the public constructor.
 */
package com.torriria.wallet.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class WidgetSendButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView text;

    @NonNull
    public final CircularProgressIndicator progressIndicator;

    /**
     * The fields are final, so each binding stays tied to the views it was built with. The text
     * and progressIndicator fields are public for direct access, while getRoot exposes the
     * container.
     */
    public WidgetSendButtonBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView text,
            @NonNull CircularProgressIndicator progressIndicator) {
        this.rootView = rootView;
        this.text = text;
        this.progressIndicator = progressIndicator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
