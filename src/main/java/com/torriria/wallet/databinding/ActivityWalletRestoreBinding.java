/*
 * Holds three LinearLayoutCompat containers and a MaterialToolbar, copied from the constructor's
 * arguments with no checks.
 */
package com.torriria.wallet.databinding;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityWalletRestoreBinding implements ViewBinding {
  public final LinearLayoutCompat optionContainerMnemonic;

  public final LinearLayoutCompat optionContainerPasskey;

  public final LinearLayoutCompat optionContainerPrivateKey;

  public final MaterialToolbar toolbar;

  /**
   * The three LinearLayoutCompat parameters share a type, so passing them in the wrong order would
   * compile and silently bind each field to another container.
   */
  public ActivityWalletRestoreBinding(ConstraintLayout layout,
      LinearLayoutCompat optionContainerMnemonic, LinearLayoutCompat optionContainerPasskey,
      LinearLayoutCompat optionContainerPrivateKey, MaterialToolbar toolbar) {
    this.optionContainerMnemonic = optionContainerMnemonic;
    this.optionContainerPasskey = optionContainerPasskey;
    this.optionContainerPrivateKey = optionContainerPrivateKey;
    this.toolbar = toolbar;
  }
}
