/*
 * Binds two password inputs and a next button from an already inflated ConstraintLayout root.
 */
package com.torriria.wallet.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torriria.wallet.R;
import com.torriria.wallet.widgets.LoadingMaterialButton;

public final class FragmentWalletCreateCloudPwdBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final EditText pwdText;

  public final EditText confirmPwdText;

  public final LoadingMaterialButton nextButton;

  private FragmentWalletCreateCloudPwdBinding(ConstraintLayout root, EditText pwdText,
      EditText confirmPwdText, LoadingMaterialButton nextButton) {
    this.root = root;
    this.pwdText = pwdText;
    this.confirmPwdText = confirmPwdText;
    this.nextButton = nextButton;
  }

  @Override
  public View getRoot() {
    return root;
  }

  /**
   * The root must be a ConstraintLayout or the cast throws. pwdText and confirmPwdText are both
   * EditText, so swapped ids compile unnoticed. Each findViewById result is stored without a null
   * check.
   */
  public static FragmentWalletCreateCloudPwdBinding bind(View rootView) {
    return new FragmentWalletCreateCloudPwdBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.pwd_text), rootView.findViewById(R.id.confirm_pwd_text),
        rootView.findViewById(R.id.next_button));
  }
}
