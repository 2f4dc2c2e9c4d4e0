/*
 * Collects a device's name text, key text and revoke button from a root that is already a
 * LinearLayout.
 */
package com.torriria.wallet.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.torriria.wallet.R;
import com.torriria.wallet.widgets.LoadingMaterialButton;

public final class ActivityDeviceInfoBinding implements ViewBinding {
  public final LinearLayout root;

  public final TextView nameText;

  public final TextView keyText;

  public final LoadingMaterialButton revokeButton;

  private ActivityDeviceInfoBinding(LinearLayout root, TextView nameText, TextView keyText,
      LoadingMaterialButton revokeButton) {
    this.root = root;
    this.nameText = nameText;
    this.keyText = keyText;
    this.revokeButton = revokeButton;
  }

  @Override
  public View getRoot() {
    return root;
  }

  /**
   * The parameter is already a LinearLayout, so no cast is made here. findViewById returns null
   * for an absent id, and that null goes into the field unchecked.
   */
  public static ActivityDeviceInfoBinding bind(LinearLayout rootView) {
    return new ActivityDeviceInfoBinding(rootView, rootView.findViewById(R.id.name_text),
        rootView.findViewById(R.id.key_text), rootView.findViewById(R.id.revoke_button));
  }
}
