/*
 * Concrete data binding that reads its views from an array whose slots are given by the static
 * idToIndex map. It takes its two held views from that array and tracks pending work in a
 * dirty-flag word guarded by the instance lock. The constructor marks the binding dirty, b()
 * clears the flag word, and c() returns true while any bit is still set.
 */
package com.torriria.wallet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvoto.lorvoto_ota.R;

public class FragmentDebugTweaksBindingImpl extends FragmentDebugTweaksBinding {
  public static final SparseIntArray idToIndex = new SparseIntArray();
  /**
   * Starts with all bits set; the constructor lowers it to exactly 1 before calling f().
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
    idToIndex.put(2131362561, 1);
    idToIndex.put(2131362565, 2);
    idToIndex.put(R.id.header_title, 3);
    idToIndex.put(2131363369, 4);
    idToIndex.put(2131363297, 5);
  }

  public FragmentDebugTweaksBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The 6 is one more than the highest slot in idToIndex (5), covering slots 0 through 5 that
    // the other constructor reads.
    this(bindingComponent, root, ViewDataBinding.e(root, 6, idToIndex));
  }

  private FragmentDebugTweaksBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ImageView) bindings[2], (RecyclerView) bindings[5]);
    // Views mapped by the layout but not held by the binding
    ConstraintLayout headerLayout = (ConstraintLayout) bindings[1];
    TextView headerTitle = (TextView) bindings[3];
    NestedScrollView scrollView = (NestedScrollView) bindings[4];
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(2131362255, this);
    synchronized (this) {
      this.dirtyFlags = 1L;
    }
    f();
  }
}
