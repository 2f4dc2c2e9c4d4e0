package com.torriria.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvoto.lorvoto_ota.R;

public final class DialogSelectTokenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final RecyclerView tokenList;

  public DialogSelectTokenBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull EditText searchInput,
      @NonNull RecyclerView tokenList) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.searchInput = searchInput;
    this.tokenList = tokenList;
  }

  @NonNull
  public static DialogSelectTokenBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and not attached, so the returned root is detached.
    View rootView = inflater.inflate(2131558580, null, false);
    // Looks up each required child view; the first one missing is reported by resource name.
    int id;
    missingId: {
      // The id comes from the R class of the lorvoto_ota package, so this lookup depends on
      // that constant matching the view's id in this layout.
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.a(R.id.cancel_button, rootView);
      if (cancelButton == null) {
        break missingId;
      }

      id = 2131362334;
      EditText searchInput = ViewBindings.a(2131362334, rootView);
      if (searchInput == null) {
        break missingId;
      }

      id = 2131363297;
      RecyclerView tokenList = ViewBindings.a(2131363297, rootView);
      if (tokenList == null) {
        break missingId;
      }

      // The cast is the only check on the root type. A different root throws ClassCastException
      // after all three views are found.
      return new DialogSelectTokenBinding((LinearLayout) rootView, cancelButton, searchInput,
          tokenList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
