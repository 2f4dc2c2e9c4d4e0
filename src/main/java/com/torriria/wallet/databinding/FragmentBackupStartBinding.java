/*
 * Exposes a LoadingMaterialButton, two BackupOptionItem views and a description text view as final
 * fields, each set once in the constructor.
 */
package com.torriria.wallet.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torriria.wallet.page.backup.multibackup.view.BackupOptionItem;
import com.torriria.wallet.widgets.LoadingMaterialButton;

public final class FragmentBackupStartBinding implements ViewBinding {
  public final LoadingMaterialButton continueButton;

  public final TextView descriptionText;

  public final BackupOptionItem firstOption;

  public final BackupOptionItem secondOption;

  /**
   * Arguments come as root, button, first option, second option, then the text view; swapping the
   * two options would swap which field each item lands in.
   */
  public FragmentBackupStartBinding(ConstraintLayout rootView, LoadingMaterialButton continueButton, BackupOptionItem firstOption, BackupOptionItem secondOption, TextView descriptionText) {
    this.continueButton = continueButton;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.descriptionText = descriptionText;
  }
}
