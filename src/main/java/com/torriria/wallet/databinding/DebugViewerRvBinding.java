/*
 * Abstract ViewDataBinding base exposing one RecyclerView field, assigned once by the constructor
 * after the superclass receives the component and root.
 */
package com.torriria.wallet.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DebugViewerRvBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public DebugViewerRvBinding(Object component, View root,
        RecyclerView recyclerView) {
        super(root, component);
        this.recyclerView = recyclerView;
    }
}
