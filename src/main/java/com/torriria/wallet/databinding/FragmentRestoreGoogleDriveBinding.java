/*
 * Holds a LoadingMaterialButton and a RecyclerView as final fields, set once from the constructor
 * arguments given after the root layout. Callers read them directly rather than searching the view
 * tree.
 */
package com.torriria.wallet.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torriria.wallet.widgets.LoadingMaterialButton;

public final class FragmentRestoreGoogleDriveBinding implements ViewBinding {
  public final LoadingMaterialButton continueButton;

  public final RecyclerView recyclerView;

  public FragmentRestoreGoogleDriveBinding(ConstraintLayout rootView, LoadingMaterialButton continueButton, RecyclerView recyclerView) {
    this.continueButton = continueButton;
    this.recyclerView = recyclerView;
  }
}
