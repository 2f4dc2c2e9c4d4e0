/*
 * Abstract data-binding base that passes the root view and binding component to ViewDataBinding,
 * root first, and keeps an ImageView and a RecyclerView supplied by the subclass.
 */
package com.torriria.wallet.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentDebugTweaksBinding extends ViewDataBinding {
  public static final int defaultValue = 0;

  public final ImageView imageView;

  public final RecyclerView recyclerView;

  public FragmentDebugTweaksBinding(Object bindingComponent, View root, ImageView imageView, RecyclerView recyclerView) {
    super(root, bindingComponent);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
  }
}
