/*
 * Gives typed access to the views of one dialog layout whose root is a LinearLayout. The static
 * inflate method creates the view tree, checks every required child id in a fixed order, and hands
 * the results to the constructor, which only stores them in final fields. Callers of inflate
 * therefore receive either a binding whose fields are all filled or an exception, never a partly
 * filled instance.
 */
package com.torriria.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torriria.wallet.widgets.SendButton;

public final class DialogFclSignMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SendButton sendButton;

  @NonNull
  public final ImageFilterView avatarView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final LinearLayoutCompat actionLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView footerText;

  public DialogFclSignMessageBinding(@NonNull LinearLayout rootView,
      @NonNull SendButton sendButton, @NonNull ImageFilterView avatarView,
      @NonNull TextView titleText, @NonNull ImageView closeIcon,
      @NonNull LinearLayoutCompat contentLayout, @NonNull LinearLayoutCompat actionLayout,
      @NonNull TextView messageText, @NonNull ConstraintLayout container,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.sendButton = sendButton;
    this.avatarView = avatarView;
    this.titleText = titleText;
    this.closeIcon = closeIcon;
    this.contentLayout = contentLayout;
    this.actionLayout = actionLayout;
    this.messageText = messageText;
    this.container = container;
    this.footerText = footerText;
  }

  @NonNull
  public static DialogFclSignMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the layout's root unattached, leaving the
    // caller to add it to a window or container.
    View rootView = inflater.inflate(2131558564, null, false);
    // Looks up each required child view; the first one missing is reported by resource name.
    int id;
    // Every null result breaks to the throw after this block and skips the return, so only a full
    // set of views reaches the constructor.
    missingId: {
      // id is set before each check so that on a break it names the failing view; if the result
      // for 2131362663 is null, the message reports 2131362663, not 2131361875. Checks run in
      // ascending id order, so when several views are absent the lowest id is reported.
      id = 2131361875;
      SendButton sendButton = ViewBindings.a(2131361875, rootView);
      if (sendButton == null) {
        break missingId;
      }

      id = 2131362663;
      ImageFilterView avatarView = ViewBindings.a(2131362663, rootView);
      if (avatarView == null) {
        break missingId;
      }

      id = 2131363099;
      TextView titleText = ViewBindings.a(2131363099, rootView);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363251;
      TextView titleUrl = ViewBindings.a(2131363251, rootView);
      if (titleUrl == null) {
        break missingId;
      }

      // Throws ClassCastException, not the missing-view exception, if the layout root is not a
      // LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      id = 2131363360;
      ImageView closeIcon = ViewBindings.a(2131363360, rootView);
      if (closeIcon == null) {
        break missingId;
      }

      id = 2131363361;
      LinearLayoutCompat contentLayout = ViewBindings.a(2131363361, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131363362;
      LinearLayoutCompat actionLayout = ViewBindings.a(2131363362, rootView);
      if (actionLayout == null) {
        break missingId;
      }

      id = 2131363363;
      TextView messageText = ViewBindings.a(2131363363, rootView);
      if (messageText == null) {
        break missingId;
      }

      id = 2131363364;
      ConstraintLayout container = ViewBindings.a(2131363364, rootView);
      if (container == null) {
        break missingId;
      }

      id = 2131363601;
      TextView footerText = ViewBindings.a(2131363601, rootView);
      if (footerText == null) {
        break missingId;
      }

      return new DialogFclSignMessageBinding(root, sendButton, avatarView,
          titleText, closeIcon, contentLayout, actionLayout, messageText, container, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
