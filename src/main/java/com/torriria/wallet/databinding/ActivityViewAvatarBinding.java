/*
 * Holds final references to a ConstraintLayout root, a MaterialButton, an ImageView and a
 * MaterialToolbar, each stored unchanged by the constructor.
 */
package com.torriria.wallet.databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class ActivityViewAvatarBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final MaterialButton actionBtn;

  public final ImageView avatarImg;

  public final MaterialToolbar toolbar;

  /**
   * Argument order must match the parameter list; the types differ, so a swapped call fails to
   * compile rather than binding the wrong view.
   */
  public ActivityViewAvatarBinding(ConstraintLayout root, MaterialButton actionBtn, ImageView avatarImg,
      MaterialToolbar toolbar) {
    this.root = root;
    this.actionBtn = actionBtn;
    this.avatarImg = avatarImg;
    this.toolbar = toolbar;
  }
}
