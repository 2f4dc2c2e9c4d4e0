/*
 * Holds final references to a RecyclerView, a SwipeRefreshLayout and a MaterialToolbar, set once
 * from the constructor's arguments.
 */
package com.torriria.wallet.databinding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityTransactionRecordBinding implements ViewBinding {
  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  public final MaterialToolbar toolbar;

  /**
   * Takes two SwipeRefreshLayout parameters in a row, so their order matters; nothing here checks
   * that the views are non-null.
   */
  public ActivityTransactionRecordBinding(SwipeRefreshLayout layout, RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout, MaterialToolbar toolbar) {
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }
}
