/*
 * Abstract ViewDataBinding base whose only constructor forwards a component and a root view to the
 * superclass.
 */
package com.torriria.wallet.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DebugLogItemBinding extends ViewDataBinding {

    public DebugLogItemBinding(Object component, View root) {
        super(root, component);
    }
}
