/*
 * Holds a ConstraintLayout root, a nested LayoutSendAddressSelectBinding, an ImageFilterButton and
 * a MaterialToolbar, all fixed by the constructor.
 */
package com.torriria.wallet.databinding;

import androidx.constraintlayout.utils.widget.ImageFilterButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityTransactionSendBinding implements ViewBinding {
  public final ConstraintLayout root;

  /**
   * A binding object rather than a view, so its own views are reached through it and not through
   * fields here.
   */
  public final LayoutSendAddressSelectBinding addressSelect;

  public final ImageFilterButton close;

  public final MaterialToolbar toolbar;

  public ActivityTransactionSendBinding(ConstraintLayout root,
      LayoutSendAddressSelectBinding addressSelect, ImageFilterButton close, MaterialToolbar toolbar) {
    this.root = root;
    this.addressSelect = addressSelect;
    this.close = close;
    this.toolbar = toolbar;
  }
}
