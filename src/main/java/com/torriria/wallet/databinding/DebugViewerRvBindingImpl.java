/*
 * Concrete binding for a single RecyclerView, with the same dirty-flag pattern as the log row
 * binding: the constructor sets the flags to 1 and calls f(), b() clears them and c() reports
 * whether they are nonzero.
 */
package com.torriria.wallet.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class DebugViewerRvBindingImpl extends DebugViewerRvBinding  {

    // Nonzero while a rebind is pending.
    public long mDirtyFlags = -1L;

    public DebugViewerRvBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot 0 of the one-slot array, requested with no id map, is cast before super runs,
        // because the superclass constructor takes it as an argument.
        super(bindingComponent, root, (RecyclerView) ViewDataBinding.e(root, 1, null)[0]
        );
        this.recyclerView.setTag(null);
        root.setTag(2131362255, this);
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        f();
    }

    @Override
    public final void b() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean c() {
        synchronized(this) {
                return mDirtyFlags != 0L;
        }
    }
}
