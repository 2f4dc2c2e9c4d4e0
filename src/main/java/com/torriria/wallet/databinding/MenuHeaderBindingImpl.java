/*
 * Concrete menu-header binding. The public constructor passes the root, a size of 2 and
 * sViewsWithIds to ViewDataBinding.e. The private constructor casts slot 1 of the returned array
 * to the title and slot 0 to a linear layout. It then tags the root with this binding, sets the
 * dirty flags and calls f(). b() clears the flags, and c() reports whether any remain.
 */
package com.torriria.wallet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MenuHeaderBindingImpl extends MenuHeaderBinding {
    /**
     * Its one entry puts 2131363046 at index 1, which must match the bindings[1] title cast below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131363046, 1);
    }

    /**
     * Starts at -1 with all bits set until the constructor sets 1; every write happens under the
     * instance lock.
     */
    public long mDirtyFlags = -1L;

    public MenuHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.e(root, 2, sViewsWithIds));
    }

    private MenuHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        view_setRootTag(root);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        f();
    }

    // Tags the root view so this binding can be looked up from it.
    private void view_setRootTag(View root) {
        root.setTag(2131362255, this);
    }

    @Override
    public final void b() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean c() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}
