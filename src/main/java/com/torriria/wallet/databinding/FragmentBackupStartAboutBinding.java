/*
 * Holds a single final reference to a LoadingMaterialButton, passed in after the root layout and
 * fixed for the binding's life.
 */
package com.torriria.wallet.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torriria.wallet.widgets.LoadingMaterialButton;

public final class FragmentBackupStartAboutBinding implements ViewBinding {
  public final LoadingMaterialButton aboutButton;

  public FragmentBackupStartAboutBinding(ConstraintLayout rootView, LoadingMaterialButton aboutButton) {
    this.aboutButton = aboutButton;
  }
}
