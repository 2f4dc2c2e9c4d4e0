/*
 * Picks the views of a backup tips dialog out of an already inflated LinearLayout root: a close
 * view, two buttons, and a row holding a check box.
 */
package com.torriria.wallet.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.torriria.wallet.R;

public final class DialogBackupTipsBinding implements ViewBinding {
  public final LinearLayout root;

  public final View closeButton;

  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  public final LinearLayout remindRow;

  public final CheckBox remindCheck;

  private DialogBackupTipsBinding(LinearLayout root, View closeButton, MaterialButton primaryButton,
      MaterialButton secondaryButton, LinearLayout remindRow, CheckBox remindCheck) {
    this.root = root;
    this.closeButton = closeButton;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.remindRow = remindRow;
    this.remindCheck = remindCheck;
  }

  @Override
  public View getRoot() {
    return root;
  }

  /**
   * closeButton is typed View, so any view under that id fits. None of the five findViewById
   * results is null-checked, so an id absent from the layout leaves its field null. A root that is
   * not a LinearLayout throws ClassCastException.
   */
  public static DialogBackupTipsBinding bind(View rootView) {
    return new DialogBackupTipsBinding((LinearLayout) rootView, rootView.findViewById(R.id.close_button),
        rootView.findViewById(R.id.primary_button), rootView.findViewById(R.id.secondary_button),
        rootView.findViewById(R.id.remind_row), rootView.findViewById(R.id.remind_check));
  }
}
