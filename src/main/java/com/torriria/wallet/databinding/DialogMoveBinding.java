/*
 * Binds the from and to texts, the switch button and the move button of a move dialog, from a root
 * the caller has inflated.
 */
package com.torriria.wallet.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.torriria.wallet.R;

public final class DialogMoveBinding implements ViewBinding {
  public final LinearLayout root;

  public final TextView fromText;

  public final TextView toText;

  public final ImageButton switchButton;

  public final MaterialButton moveButton;

  private DialogMoveBinding(LinearLayout root, TextView fromText, TextView toText,
      ImageButton switchButton, MaterialButton moveButton) {
    this.root = root;
    this.fromText = fromText;
    this.toText = toText;
    this.switchButton = switchButton;
    this.moveButton = moveButton;
  }

  @Override
  public View getRoot() {
    return root;
  }

  /**
   * fromText and toText share the TextView type, so the compiler cannot catch them being passed in
   * swapped order. The findViewById results are stored without a null check.
   */
  public static DialogMoveBinding bind(View rootView) {
    return new DialogMoveBinding((LinearLayout) rootView, rootView.findViewById(R.id.from_text),
        rootView.findViewById(R.id.to_text), rootView.findViewById(R.id.switch_button),
        rootView.findViewById(R.id.move_button));
  }
}
