/*
 * Holds an ImageFilterButton, a SendButton and a TextView, each stored unchanged by the
 * constructor.
 */
package com.torriria.wallet.databinding;

import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torriria.wallet.widgets.SendButton;

public final class DialogAccountKeyRevokeBinding implements ViewBinding {
  public final ImageFilterButton close;

  public final SendButton revoke;

  public final TextView txtTips;

  /**
   * Parameters are positional: the ImageFilterButton comes first and the ConstraintLayout second,
   * unlike the sibling bindings that take the layout first.
   */
  public DialogAccountKeyRevokeBinding(ImageFilterButton close,
      ConstraintLayout layout, SendButton revoke,
      TextView txtTips) {
    this.close = close;
    this.revoke = revoke;
    this.txtTips = txtTips;
  }
}
