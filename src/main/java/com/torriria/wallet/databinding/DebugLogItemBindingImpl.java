/*
 * Concrete binding for a LinearLayout row with two TextViews. The constructor reads a three-slot
 * array from ViewDataBinding.e, tags the root with itself, marks the flags dirty and then calls
 * f(). b() clears the flags and c() reports whether any remain set.
 */
package com.torriria.wallet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DebugLogItemBindingImpl extends DebugLogItemBinding  {

    /**
     * Maps two view ids to array slots 1 and 2, which the constructor reads back as tvType and
     * tvMessage; slot 0 is cast to the LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Nonzero while a rebind is pending.
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131362995, 1);
        sViewsWithIds.put(2131362996, 2);
    }

    public DebugLogItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        Object[] bindings = ViewDataBinding.e(root, 3, sViewsWithIds);
        TextView tvType = (TextView) bindings[1];
        TextView tvMessage = (TextView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(2131362255, this);
        synchronized(this) {
            // Replaces the initial -1 with 1 under the instance lock before f() runs, so c()
            // reports true until b() clears it.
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
        // Reading under the same lock as the writes keeps this 64-bit read consistent with b() and
        // the constructor on other threads.
        synchronized(this) {
                return mDirtyFlags != 0L;
        }
    }
}
