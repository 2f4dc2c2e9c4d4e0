/*
 * Holds final references to one LoadingMaterialButton and two BackupOptionItem views, each set
 * once by the constructor, whose first argument is the ConstraintLayout root.
 */
package com.torriria.wallet.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torriria.wallet.page.backup.multibackup.view.BackupOptionItem;
import com.torriria.wallet.widgets.LoadingMaterialButton;

public final class FragmentRestoreStartBinding implements ViewBinding {
  @NonNull
  public final LoadingMaterialButton button;

  @NonNull
  public final BackupOptionItem firstOption;

  @NonNull
  public final BackupOptionItem secondOption;

  /**
   * firstOption and secondOption share a type, so a call that swaps them still compiles and wires
   * each field to the other view; callers must keep this order.
   */
  public FragmentRestoreStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingMaterialButton button, @NonNull BackupOptionItem firstOption,
      @NonNull BackupOptionItem secondOption) {
    this.button = button;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
  }
}
