/*
 * Concrete menu-item binding built from the array that ViewDataBinding.e returns for the root,
 * sized 6 and guided by sViewsWithIds. The private constructor casts fixed slots into the base
 * fields, tags the root with this binding, sets the dirty flags to 1 and calls f(). b() then
 * zeroes the flags under the lock, and c() tests them for nonzero.
 */
package com.torriria.wallet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MenuItemBindingImpl extends MenuItemBinding {
    /**
     * Indices here must agree with the casts below: slot 1 becomes the container, 2 the title, 3
     * the icon and 5 the toggle, while slot 0 is cast to the root linear layout; renumbering an
     * entry without changing its cast breaks the cast.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131363047, 1);
        sViewsWithIds.put(2131363605, 2);
        sViewsWithIds.put(2131361954, 3);
        sViewsWithIds.put(2131363859, 4);
        sViewsWithIds.put(2131363623, 5);
    }

    public long mDirtyFlags = -1L;

    public MenuItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.e(root, 6, sViewsWithIds));
    }

    private MenuItemBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root
                , (ImageView) bindings[3]
                , (ConstraintLayout) bindings[1]
                , (TextView) bindings[2]
                , (SwitchCompat) bindings[5]
        );
        TextView secondaryText = (TextView) bindings[4];
        ((LinearLayout) bindings[0]).setTag(null);
        // Uses the same tag key, 2131362255, as the header binding, so both kinds store themselves
        // under one key on their root.
        root.setTag(2131362255, this);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        f();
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
