/*
 * Holds references to a LoadingMaterialButton and three TextViews for one layout; it keeps neither
 * a toolbar nor the root.
 */
package com.torriria.wallet.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torriria.wallet.widgets.LoadingMaterialButton;

public final class ActivityEnableEvmBinding implements ViewBinding {
    public final LoadingMaterialButton button;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final TextView thirdTextView;

    /**
     * The TextViews map by position: textView to firstTextView, textView2 to secondTextView and
     * textView3 to thirdTextView. Swapping them at a call site still compiles and silently swaps
     * the texts.
     */
    public ActivityEnableEvmBinding(ConstraintLayout constraintLayout, LoadingMaterialButton loadingMaterialButton, TextView textView, TextView textView2, TextView textView3) {
        this.button = loadingMaterialButton;
        this.firstTextView = textView;
        this.secondTextView = textView2;
        this.thirdTextView = textView3;
    }
}
