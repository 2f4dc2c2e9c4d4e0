/*
 * Declares a ViewBinding whose constructor takes a ConstraintLayout and which holds no view
 * fields.
 */
package com.torriria.wallet.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentRestoreGoogleDriveWithPinBinding implements ViewBinding {
  public FragmentRestoreGoogleDriveWithPinBinding(ConstraintLayout rootView) {
  }
}
