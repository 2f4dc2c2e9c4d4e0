/*
 * Holds a ConstraintLayout root, a RecyclerView and a MaterialToolbar, each stored as given by the
 * constructor.
 */
package com.torriria.wallet.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityWallpaperSettingBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final RecyclerView wallpaperList;

  public final MaterialToolbar toolbar;

  /**
   * Each parameter has a distinct type, so a misordered call is rejected at compile time.
   */
  public ActivityWallpaperSettingBinding(ConstraintLayout root,
      RecyclerView wallpaperList, MaterialToolbar toolbar) {
    this.root = root;
    this.wallpaperList = wallpaperList;
    this.toolbar = toolbar;
  }
}
