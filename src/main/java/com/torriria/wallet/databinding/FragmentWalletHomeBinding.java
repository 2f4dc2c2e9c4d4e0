/*
 * Declares a final ViewBinding whose only constructor takes a FrameLayout root and which keeps no
 * fields.
 */
package com.torriria.wallet.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentWalletHomeBinding implements ViewBinding {
  public FragmentWalletHomeBinding(@NonNull FrameLayout rootView) {
  }
}
