/*
 * Gives typed access to the views of an already inflated layout whose root is a ConstraintLayout.
 * The static bind method checks each required child id in ascending order, casts the root, and
 * passes the found views to the constructor, which stores them in final fields. A failed check
 * ends binding with an exception naming the missing resource, so bind never returns a binding with
 * an absent view.
 */
package com.torriria.wallet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterButton;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torriria.wallet.widgets.SendButton;
import com.google.android.material.button.MaterialButton;

public final class DialogLinkAccountBinding implements ViewBinding {
  /**
   * The same object passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterButton backButton;

  @NonNull
  public final ImageFilterView avatarImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageFilterView closeImage;

  /**
   * Declared as plain View, so the layout may use any view class for this id without this type
   * changing.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayoutCompat optionsLayout;

  @NonNull
  public final ImageFilterView firstIcon;

  @NonNull
  public final ImageFilterView secondIcon;

  @NonNull
  public final SendButton continueButton;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final ImageFilterView infoImage;

  @NonNull
  public final TextView footerText;

  /**
   * Assigns the eighteen arguments to the same-named fields one to one; it does no checking of its
   * own.
   */
  public DialogLinkAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterButton backButton, @NonNull ImageFilterView avatarImage,
      @NonNull TextView titleText, @NonNull ConstraintLayout headerLayout,
      @NonNull TextView subtitleText, @NonNull ImageFilterView closeImage, @NonNull View divider,
      @NonNull LinearLayoutCompat optionsLayout, @NonNull ImageFilterView firstIcon,
      @NonNull ImageFilterView secondIcon, @NonNull SendButton continueButton,
      @NonNull ConstraintLayout bodyLayout, @NonNull MaterialButton primaryButton,
      @NonNull TextView descriptionText, @NonNull MaterialButton secondaryButton,
      @NonNull ImageFilterView infoImage, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.subtitleText = subtitleText;
    this.closeImage = closeImage;
    this.divider = divider;
    this.optionsLayout = optionsLayout;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.continueButton = continueButton;
    this.bodyLayout = bodyLayout;
    this.primaryButton = primaryButton;
    this.descriptionText = descriptionText;
    this.secondaryButton = secondaryButton;
    this.infoImage = infoImage;
    this.footerText = footerText;
  }

  /**
   * Works on a view tree the caller already inflated, so it creates no views; the caller must pass
   * the layout's root, since child ids are resolved under it and the root is cast to
   * ConstraintLayout.
   */
  @NonNull
  public static DialogLinkAccountBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by resource name.
    int id;
    // Each null result breaks out of this labeled block to the throw below; the block can only be
    // left normally through its final return.
    missingId: {
      // id is assigned before each check so it still holds the failing id at a break; if the
      // result for 2131362357 is null, the exception names 2131362357 even though five earlier ids
      // succeeded.
      id = 2131362151;
      ImageFilterButton backButton = ViewBindings.a(2131362151, rootView);
      if (backButton == null) {
        break missingId;
      }

      id = 2131362245;
      ImageFilterView avatarImage = ViewBindings.a(2131362245, rootView);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131362248;
      TextView titleText = ViewBindings.a(2131362248, rootView);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362268;
      ConstraintLayout headerLayout = ViewBindings.a(2131362268, rootView);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131362276;
      TextView subtitleText = ViewBindings.a(2131362276, rootView);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362357;
      ImageFilterView closeImage = ViewBindings.a(2131362357, rootView);
      if (closeImage == null) {
        break missingId;
      }

      id = 2131362945;
      View divider = ViewBindings.a(2131362945, rootView);
      if (divider == null) {
        break missingId;
      }

      id = 2131362953;
      LinearLayoutCompat optionsLayout = ViewBindings.a(2131362953, rootView);
      if (optionsLayout == null) {
        break missingId;
      }

      id = 2131363221;
      ImageFilterView firstIcon = ViewBindings.a(2131363221, rootView);
      if (firstIcon == null) {
        break missingId;
      }

      id = 2131363222;
      ImageFilterView secondIcon = ViewBindings.a(2131363222, rootView);
      if (secondIcon == null) {
        break missingId;
      }

      // The cast comes after ten successful checks, so a root of the wrong class is detected only
      // once those views were found, and fails with ClassCastException rather than the
      // missing-view message.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = 2131363473;
      SendButton continueButton = ViewBindings.a(2131363473, rootView);
      if (continueButton == null) {
        break missingId;
      }

      id = 2131363501;
      ConstraintLayout bodyLayout = ViewBindings.a(2131363501, rootView);
      if (bodyLayout == null) {
        break missingId;
      }

      id = 2131363502;
      ImageFilterView appIcon = ViewBindings.a(2131363502, rootView);
      if (appIcon == null) {
        break missingId;
      }

      id = 2131363503;
      MaterialButton primaryButton = ViewBindings.a(2131363503, rootView);
      if (primaryButton == null) {
        break missingId;
      }

      id = 2131363608;
      TextView descriptionText = ViewBindings.a(2131363608, rootView);
      if (descriptionText == null) {
        break missingId;
      }

      id = 2131363655;
      MaterialButton secondaryButton = ViewBindings.a(2131363655, rootView);
      if (secondaryButton == null) {
        break missingId;
      }

      id = 2131363902;
      ImageFilterView infoImage = ViewBindings.a(2131363902, rootView);
      if (infoImage == null) {
        break missingId;
      }

      id = 2131363907;
      TextView footerText = ViewBindings.a(2131363907, rootView);
      if (footerText == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; several share a type, such as the
      // five ImageFilterView ones, so a swap would still compile but attach views to the wrong
      // fields.
      return new DialogLinkAccountBinding(root, backButton, avatarImage, titleText, headerLayout,
          subtitleText, closeImage, divider, optionsLayout, firstIcon, secondIcon, continueButton,
          bodyLayout, primaryButton, descriptionText, secondaryButton, infoImage, footerText);
    }
    // getResourceName turns the numeric id into a readable package, type and entry name for the
    // message; it throws Resources.NotFoundException instead if no resource has that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
