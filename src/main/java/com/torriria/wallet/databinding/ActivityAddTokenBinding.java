/*
 * Holds typed references to a LinearLayout root and three children found by id. bind builds them
 * from an already-inflated view, and getRoot returns the layout.
 */
package com.torriria.wallet.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torriria.wallet.R;

public final class ActivityAddTokenBinding implements ViewBinding {
  public final LinearLayout root;

  public final EditText editText;

  public final TextView cancelButton;

  public final RecyclerView recyclerView;

  private ActivityAddTokenBinding(LinearLayout root, EditText editText, TextView cancelButton,
      RecyclerView recyclerView) {
    this.root = root;
    this.editText = editText;
    this.cancelButton = cancelButton;
    this.recyclerView = recyclerView;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static ActivityAddTokenBinding bind(View rootView) {
    // A root that isn't a LinearLayout throws ClassCastException. A missing id leaves its field
    // null rather than failing, since the findViewById results are stored unchecked.
    return new ActivityAddTokenBinding((LinearLayout) rootView, rootView.findViewById(R.id.edit_text),
        rootView.findViewById(R.id.cancel_button), rootView.findViewById(R.id.recycler_view));
  }
}
