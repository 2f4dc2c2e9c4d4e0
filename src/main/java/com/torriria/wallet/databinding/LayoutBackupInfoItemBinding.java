/*
 * Wraps a single SwipeLayout as a row binding, and getRoot returns it with its own type so callers
 * need no cast.
 */
package com.torriria.wallet.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torriria.wallet.widgets.SwipeLayout;

public final class LayoutBackupInfoItemBinding implements ViewBinding {
  @NonNull
  public final SwipeLayout swipeLayout;

  public LayoutBackupInfoItemBinding(@NonNull SwipeLayout swipeLayout) {
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return swipeLayout;
  }
}
