/*
 * Inflates a dialog layout whose root is a ConstraintLayout and gathers twenty-three child views
 * into final fields of one binding. inflate checks the required ids in ascending numeric order,
 * casts the root partway through, and calls the constructor only after every check passes. Any
 * null result ends in an exception naming the resource that failed, so inflate never returns a
 * partly filled binding.
 */
package com.torriria.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterButton;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torriria.wallet.page.emoji.EmojiAvatarView;
import com.torriria.wallet.widgets.TransactionButton;
import com.google.android.material.card.MaterialCardView;

public final class DialogSendConfirmBinding implements ViewBinding {
  /**
   * The inflated root, cast to ConstraintLayout in inflate; every other field is found beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ConstraintLayout senderLayout;

  @NonNull
  public final ImageFilterButton closeButton;

  @NonNull
  public final ImageFilterView senderAvatar;

  @NonNull
  public final TextView senderName;

  /**
   * Typed as AppCompatTextView rather than TextView, so code using it may call AppCompat-specific
   * methods without a cast.
   */
  @NonNull
  public final AppCompatTextView senderAddress;

  /**
   * An EmojiAvatarView from the app's emoji page package; receiverEmoji has the same type, so the
   * two can be swapped by mistake in a constructor call without a compile error.
   */
  @NonNull
  public final EmojiAvatarView senderEmoji;

  @NonNull
  public final TextView receiverLabel;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView receiverName;

  @NonNull
  public final ImageFilterView receiverAvatar;

  @NonNull
  public final ImageFilterView networkIcon;

  @NonNull
  public final TextView networkName;

  @NonNull
  public final ImageFilterView tokenIcon;

  @NonNull
  public final TextView tokenName;

  /**
   * A ConstraintLayout nested under the root, filled from id 2131363137; it shares its type with
   * rootView and senderLayout but is a separate view.
   */
  @NonNull
  public final ConstraintLayout amountLayout;

  @NonNull
  public final TextView amountText;

  /**
   * A TransactionButton from the app's widgets package, filled from id 2131363398.
   */
  @NonNull
  public final TransactionButton confirmButton;

  @NonNull
  public final TextView feeLabel;

  /**
   * Like senderAddress, typed as AppCompatTextView, filled from id 2131363610.
   */
  @NonNull
  public final AppCompatTextView feeValue;

  @NonNull
  public final EmojiAvatarView receiverEmoji;

  /**
   * The last field filled before the final check in inflate; its value is only stored if that
   * later check also passes.
   */
  @NonNull
  public final TextView memoText;

  /**
   * Assigns the twenty-four arguments to same-named fields one to one with no checks; since ten of
   * them are TextView, swapping two of those in a call compiles silently.
   */
  public DialogSendConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull ConstraintLayout senderLayout, @NonNull ImageFilterButton closeButton,
      @NonNull ImageFilterView senderAvatar, @NonNull TextView senderName,
      @NonNull AppCompatTextView senderAddress, @NonNull EmojiAvatarView senderEmoji,
      @NonNull TextView receiverLabel, @NonNull ImageView arrowIcon,
      @NonNull TextView receiverName, @NonNull ImageFilterView receiverAvatar,
      @NonNull ImageFilterView networkIcon, @NonNull TextView networkName,
      @NonNull ImageFilterView tokenIcon, @NonNull TextView tokenName,
      @NonNull ConstraintLayout amountLayout, @NonNull TextView amountText,
      @NonNull TransactionButton confirmButton, @NonNull TextView feeLabel,
      @NonNull AppCompatTextView feeValue, @NonNull EmojiAvatarView receiverEmoji,
      @NonNull TextView memoText) {
    // The order of these assignments has no effect; each field is final and set exactly once here.
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.senderLayout = senderLayout;
    this.closeButton = closeButton;
    this.senderAvatar = senderAvatar;
    this.senderName = senderName;
    this.senderAddress = senderAddress;
    this.senderEmoji = senderEmoji;
    this.receiverLabel = receiverLabel;
    this.arrowIcon = arrowIcon;
    this.receiverName = receiverName;
    this.receiverAvatar = receiverAvatar;
    this.networkIcon = networkIcon;
    this.networkName = networkName;
    this.tokenIcon = tokenIcon;
    this.tokenName = tokenName;
    this.amountLayout = amountLayout;
    this.amountText = amountText;
    this.confirmButton = confirmButton;
    this.feeLabel = feeLabel;
    this.feeValue = feeValue;
    this.receiverEmoji = receiverEmoji;
    this.memoText = memoText;
  }

  @NonNull
  public static DialogSendConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with a null parent and attachToRoot false, so the root is returned detached and the
    // caller must add it to a dialog or container.
    View rootView = inflater.inflate(2131558581, null, false);
    // Looks up each required child view; the first one missing is reported by resource name.
    int id;
    // A labeled block: a null result breaks to the throw after it, and only the final return
    // leaves it normally.
    missingId: {
      // id is assigned before each check so a break leaves the failing id in place; if the result
      // for 2131362151 is null, five earlier checks have passed and the message names 2131362151.
      id = 2131361927;
      TextView titleText = ViewBindings.a(2131361927, rootView);
      if (titleText == null) {
        break missingId;
      }

      id = 2131361934;
      TextView titleLabel = ViewBindings.a(2131361934, rootView);
      if (titleLabel == null) {
        break missingId;
      }

      id = 2131361935;
      TextView subtitleText = ViewBindings.a(2131361935, rootView);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131361936;
      ConstraintLayout senderLayout = ViewBindings.a(2131361936, rootView);
      if (senderLayout == null) {
        break missingId;
      }

      id = 2131362087;
      Guideline guideline = ViewBindings.a(2131362087, rootView);
      if (guideline == null) {
        break missingId;
      }

      id = 2131362151;
      ImageFilterButton closeButton = ViewBindings.a(2131362151, rootView);
      if (closeButton == null) {
        break missingId;
      }

      id = 2131362158;
      ImageFilterView senderAvatar = ViewBindings.a(2131362158, rootView);
      if (senderAvatar == null) {
        break missingId;
      }

      id = 2131362162;
      TextView senderName = ViewBindings.a(2131362162, rootView);
      if (senderName == null) {
        break missingId;
      }

      id = 2131362198;
      ConstraintLayout senderStructLayout = ViewBindings.a(2131362198, rootView);
      if (senderStructLayout == null) {
        break missingId;
      }

      id = 2131362522;
      AppCompatTextView senderAddress = ViewBindings.a(2131362522, rootView);
      if (senderAddress == null) {
        break missingId;
      }

      id = 2131362523;
      EmojiAvatarView senderEmoji = ViewBindings.a(2131362523, rootView);
      if (senderEmoji == null) {
        break missingId;
      }

      id = 2131362528;
      TextView receiverLabel = ViewBindings.a(2131362528, rootView);
      if (receiverLabel == null) {
        break missingId;
      }

      id = 2131362950;
      ImageView arrowIcon = ViewBindings.a(2131362950, rootView);
      if (arrowIcon == null) {
        break missingId;
      }

      id = 2131363094;
      TextView receiverName = ViewBindings.a(2131363094, rootView);
      if (receiverName == null) {
        break missingId;
      }

      id = 2131363126;
      ImageFilterView receiverAvatar = ViewBindings.a(2131363126, rootView);
      if (receiverAvatar == null) {
        break missingId;
      }

      id = 2131363128;
      ImageFilterView networkIcon = ViewBindings.a(2131363128, rootView);
      if (networkIcon == null) {
        break missingId;
      }

      id = 2131363130;
      TextView networkName = ViewBindings.a(2131363130, rootView);
      if (networkName == null) {
        break missingId;
      }

      id = 2131363132;
      ImageFilterView tokenIcon = ViewBindings.a(2131363132, rootView);
      if (tokenIcon == null) {
        break missingId;
      }

      id = 2131363134;
      TextView tokenName = ViewBindings.a(2131363134, rootView);
      if (tokenName == null) {
        break missingId;
      }

      id = 2131363137;
      ConstraintLayout amountLayout = ViewBindings.a(2131363137, rootView);
      if (amountLayout == null) {
        break missingId;
      }

      id = 2131363251;
      TextView amountText = ViewBindings.a(2131363251, rootView);
      if (amountText == null) {
        break missingId;
      }

      // Cast after twenty-one passed checks; a root that is not a ConstraintLayout throws
      // ClassCastException here rather than the missing-view message.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // Checks resume after the cast; if this one fails, the root has already been confirmed as a
      // ConstraintLayout.
      id = 2131363398;
      TransactionButton confirmButton = ViewBindings.a(2131363398, rootView);
      if (confirmButton == null) {
        break missingId;
      }

      id = 2131363608;
      TextView feeLabel = ViewBindings.a(2131363608, rootView);
      if (feeLabel == null) {
        break missingId;
      }

      id = 2131363610;
      AppCompatTextView feeValue = ViewBindings.a(2131363610, rootView);
      if (feeValue == null) {
        break missingId;
      }

      id = 2131363611;
      EmojiAvatarView receiverEmoji = ViewBindings.a(2131363611, rootView);
      if (receiverEmoji == null) {
        break missingId;
      }

      id = 2131363616;
      TextView memoText = ViewBindings.a(2131363616, rootView);
      if (memoText == null) {
        break missingId;
      }

      id = 2131363853;
      MaterialCardView memoCard = ViewBindings.a(2131363853, rootView);
      if (memoCard == null) {
        break missingId;
      }

      // Arguments follow the constructor's order exactly; confusing senderEmoji with
      // receiverEmoji, or senderAvatar with receiverAvatar, would compile but wire the wrong
      // views.
      return new DialogSendConfirmBinding(root, titleText, subtitleText, senderLayout, closeButton,
          senderAvatar, senderName, senderAddress, senderEmoji, receiverLabel, arrowIcon,
          receiverName, receiverAvatar, networkIcon, networkName, tokenIcon, tokenName, amountLayout,
          amountText, confirmButton, feeLabel, feeValue, receiverEmoji, memoText);
    }
    // getResourceName converts the failing id into its package, type and entry name for the
    // message, and throws Resources.NotFoundException instead if no resource has that id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the readable name appended by String.concat.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
