/*
 * Bundles a LoadingMaterialButton, an EditText, an ImageView and a TextView label as final fields,
 * each assigned from the constructor argument of the same name.
 */
package com.torriria.wallet.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torriria.wallet.widgets.LoadingMaterialButton;

public final class FragmentWalletRestoreDrivePasswordBinding implements ViewBinding {
  @NonNull
  public final LoadingMaterialButton button;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  /**
   * Every parameter has a distinct type, so a misordered call fails to compile instead of crossing
   * fields.
   */
  public FragmentWalletRestoreDrivePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingMaterialButton button, @NonNull EditText passwordInput,
      @NonNull ImageView icon, @NonNull TextView label) {
    this.button = button;
    this.passwordInput = passwordInput;
    this.icon = icon;
    this.label = label;
  }
}
