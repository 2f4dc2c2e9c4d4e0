/*
 * Concrete data binding that fills the viewer base class from an array of views indexed through
 * the static idToIndex map. It stores itself on the root view under a tag key and tracks pending
 * work in a dirty-flag word under the instance lock. b() clears every flag, and c() returns true
 * while any bit is set.
 */
package com.torriria.wallet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.instabug.all.R;

public class FragmentDebugViewerBindingImpl extends FragmentDebugViewerBinding {
    public static final SparseIntArray idToIndex = new SparseIntArray();
    /**
     * Begins as all bits set (-1); the constructor lowers it to exactly 1, so c() reports true
     * until b() runs.
     */
    public long dirtyFlags = -1L;

    @Override
    public final void b() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean c() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    static {
        idToIndex.put(2131362261, 1);
        idToIndex.put(2131362370, 2);
        idToIndex.put(2131362168, 3);
        idToIndex.put(R.id.tab_layout, 4);
        idToIndex.put(2131363686, 5);
        idToIndex.put(2131363875, 6);
        idToIndex.put(2131363307, 7);
    }

    public FragmentDebugViewerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: indices 1 to 7 from idToIndex plus slot 0, which the other constructor
        // passes as the ConstraintLayout argument.
        this(bindingComponent, root, ViewDataBinding.e(root, 8, idToIndex));
    }

    private FragmentDebugViewerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RelativeLayout) bindings[3], (RelativeLayout) bindings[1], (ConstraintLayout) bindings[0], (RelativeLayout) bindings[7], (TabLayout) bindings[4], (TextView) bindings[5], (ViewPager2) bindings[6]);
        // View mapped by the layout but not held by the binding
        LinearLayout layout = (LinearLayout) bindings[2];
        rootLayout.setTag(null);
        root.setTag(2131362255, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        f();
    }
}
