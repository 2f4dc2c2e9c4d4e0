/*
 * Groups three caller-supplied views: a label, a value text and a step progress bar. No checks are
 * made, so each argument, null included, is stored as given.
 */
package com.torriria.wallet.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.torriria.wallet.widgets.progress.StepProgressBar;

public final class LayoutStakingDetailEpochBinding implements ViewBinding {
    public final TextView label;

    public final TextView value;

    public final StepProgressBar progress;

    public LayoutStakingDetailEpochBinding(TextView label, TextView value, StepProgressBar progress) {
        this.label = label;
        this.value = value;
        this.progress = progress;
    }
}
