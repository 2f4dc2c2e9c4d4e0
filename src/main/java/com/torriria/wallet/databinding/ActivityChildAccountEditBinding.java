/*
 * Holds the name and description inputs and the save button of an edit screen, taken from a root
 * view the caller has already inflated.
 */
package com.torriria.wallet.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.torriria.wallet.R;
import com.torriria.wallet.widgets.LoadingMaterialButton;

public final class ActivityChildAccountEditBinding implements ViewBinding {
  public final LinearLayout root;

  public final EditText nameEditTextView;

  public final EditText descriptionEditTextView;

  public final LoadingMaterialButton saveButton;

  private ActivityChildAccountEditBinding(LinearLayout root, EditText nameEditTextView,
      EditText descriptionEditTextView, LoadingMaterialButton saveButton) {
    this.root = root;
    this.nameEditTextView = nameEditTextView;
    this.descriptionEditTextView = descriptionEditTextView;
    this.saveButton = saveButton;
  }

  @Override
  public View getRoot() {
    return root;
  }

  /**
   * The root is cast to LinearLayout, so any other root type throws ClassCastException. The
   * children come from findViewById, which returns null for an id that is not under the root. That
   * null is stored in the field as it is, because nothing here checks it.
   */
  public static ActivityChildAccountEditBinding bind(View rootView) {
    return new ActivityChildAccountEditBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.name_edit_text_view),
        rootView.findViewById(R.id.description_edit_text_view), rootView.findViewById(R.id.save_button));
  }
}
