/*
 * Combines a nested LayoutSendAddressSelectBinding with two ImageFilterButtons, each stored once
 * by the constructor in a final field.
 */
package com.torriria.wallet.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogSendNftAddressBinding implements ViewBinding {
  /**
   * A binding object, not a view, so the views it holds are reached through that inner binding's
   * own fields.
   */
  @NonNull
  public final LayoutSendAddressSelectBinding addressSelect;

  @NonNull
  public final ImageFilterButton scanButton;

  @NonNull
  public final ImageFilterButton contactsButton;

  public DialogSendNftAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutSendAddressSelectBinding addressSelect,
      @NonNull ImageFilterButton scanButton, @NonNull ImageFilterButton contactsButton) {
    this.addressSelect = addressSelect;
    this.scanButton = scanButton;
    this.contactsButton = contactsButton;
  }
}
