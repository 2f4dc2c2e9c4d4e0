/*
 * Holds one RecyclerView of a layout in a final field; the field is declared after the
 * constructor, which Java allows for an assignment inside it.
 */
package com.torriria.wallet.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DialogSelectAccountBinding implements ViewBinding {

  public DialogSelectAccountBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView accountList) {
    this.accountList = accountList;
  }

  @NonNull
  public final RecyclerView accountList;
}
