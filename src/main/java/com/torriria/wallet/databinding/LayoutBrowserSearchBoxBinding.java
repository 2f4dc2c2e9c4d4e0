/*
 * Keeps a search box's MaterialCardView root and its EditText, and is embedded as the searchBox
 * field of LayoutBrowserInputBinding.
 */
package com.torriria.wallet.databinding;

import android.widget.EditText;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * The root card and the search text inside it.
 */
public final class LayoutBrowserSearchBoxBinding implements ViewBinding {
  public final MaterialCardView rootView;

  public final EditText editText;

  public LayoutBrowserSearchBoxBinding(MaterialCardView rootView, EditText editText) {
    this.rootView = rootView;
    this.editText = editText;
  }
}
