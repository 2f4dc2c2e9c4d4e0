/*
 * Holds a browser input layout's ConstraintLayout root, a FrameLayout container, a RecyclerView
 * and a nested search box binding, all set once by the constructor.
 */
package com.torriria.wallet.databinding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LayoutBrowserInputBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout containerView;

  public final RecyclerView recyclerView;

  /**
   * This is a nested binding rather than a view, so the search card and its EditText are reached
   * through searchBox.rootView and searchBox.editText.
   */
  public final LayoutBrowserSearchBoxBinding searchBox;

  public LayoutBrowserInputBinding(ConstraintLayout rootView, FrameLayout containerView,
      RecyclerView recyclerView, LayoutBrowserSearchBoxBinding searchBox) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.recyclerView = recyclerView;
    this.searchBox = searchBox;
  }
}
