/*
 * Collects typed references to the views under one ConstraintLayout root: two MaterialCardViews,
 * three ImageFilterViews, four TextViews, two EditTexts, two MaterialButtons, a FrameLayout and a
 * MaterialToolbar. The static bind method is the checked way to build it. It runs a fixed series
 * of lookups by resource id against the given root, one after another, and calls the constructor
 * only when every result is non-null. The first null ends the series and becomes a
 * NullPointerException carrying the resource name of the id that failed. The constructor itself
 * just stores its arguments and checks nothing.
 */
package com.torriria.wallet.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ActivitySwapBinding implements ViewBinding {
  /**
   * Not looked up by id: bind casts the view it was given, so when built through bind this is the
   * very view passed in.
   */
  public final ConstraintLayout root;

  public final TextView availableAmountText;

  public final MaterialCardView fromCard;

  public final ImageFilterView fromIcon;

  public final TextView fromAvailableAmountText;

  public final EditText fromInput;

  public final MaterialButton maxButton;

  public final TextView priceText;

  public final FrameLayout progressContainer;

  public final MaterialButton swapButton;

  public final ImageFilterView toIcon;

  public final MaterialCardView toCard;

  public final ImageFilterView toTokenIcon;

  public final TextView toAvailableAmountText;

  public final EditText toInput;

  public final MaterialToolbar toolbar;

  /**
   * Stores each argument unchanged, with no null or type checks, so a caller that constructs
   * directly must supply views that bind would otherwise have verified.
   */
  public ActivitySwapBinding(ConstraintLayout root, TextView availableAmountText,
      MaterialCardView fromCard, ImageFilterView fromIcon, TextView fromAvailableAmountText,
      EditText fromInput, MaterialButton maxButton, TextView priceText,
      FrameLayout progressContainer, MaterialButton swapButton, ImageFilterView toIcon,
      MaterialCardView toCard, ImageFilterView toTokenIcon, TextView toAvailableAmountText,
      EditText toInput, MaterialToolbar toolbar) {
    this.root = root;
    this.availableAmountText = availableAmountText;
    this.fromCard = fromCard;
    this.fromIcon = fromIcon;
    this.fromAvailableAmountText = fromAvailableAmountText;
    this.fromInput = fromInput;
    this.maxButton = maxButton;
    this.priceText = priceText;
    this.progressContainer = progressContainer;
    this.swapButton = swapButton;
    this.toIcon = toIcon;
    this.toCard = toCard;
    this.toTokenIcon = toTokenIcon;
    this.toAvailableAmountText = toAvailableAmountText;
    this.toInput = toInput;
    this.toolbar = toolbar;
  }

  public static ActivitySwapBinding bind(View rootView) {
    // Reassigned just before every lookup, so when a result is null it still holds that step's id,
    // and the error message at the end names the right view.
    int id;
    id = 2131362205;
    // Each later lookup sits inside the previous non-null check, so the first missing view stops
    // the walk and no later id is ever tried.
    TextView availableAmountText = (TextView) ViewBindings.a(id, rootView);
    if (availableAmountText != null) {
      id = 2131362257;
      ConstraintLayout container = (ConstraintLayout) ViewBindings.a(id, rootView);
      if (container != null) {
        id = 2131362524;
        MaterialCardView fromCard = (MaterialCardView) ViewBindings.a(id, rootView);
        if (fromCard != null) {
          id = 2131362525;
          ImageFilterView fromIcon = (ImageFilterView) ViewBindings.a(id, rootView);
          if (fromIcon != null) {
            id = 2131362526;
            TextView fromAvailableAmountText = (TextView) ViewBindings.a(id, rootView);
            if (fromAvailableAmountText != null) {
              id = 2131362527;
              EditText fromInput = (EditText) ViewBindings.a(id, rootView);
              if (fromInput != null) {
                id = 2131362531;
                ConstraintLayout inner = (ConstraintLayout) ViewBindings.a(id, rootView);
                if (inner != null) {
                  id = 2131363039;
                  MaterialButton maxButton = (MaterialButton) ViewBindings.a(id, rootView);
                  if (maxButton != null) {
                    id = 2131363234;
                    TextView priceText = (TextView) ViewBindings.a(id, rootView);
                    if (priceText != null) {
                      id = 2131363248;
                      FrameLayout progressContainer = (FrameLayout) ViewBindings.a(id, rootView);
                      if (progressContainer != null) {
                        // The root is cast only after the progress container check passes; a root
                        // that is not a ConstraintLayout raises ClassCastException here rather
                        // than the NullPointerException at the end, and the lookups after this
                        // point never run.
                        ConstraintLayout root = (ConstraintLayout) rootView;
                        id = 2131363517;
                        MaterialButton swapButton = (MaterialButton) ViewBindings.a(id, rootView);
                        if (swapButton != null) {
                          id = 2131363521;
                          ImageFilterView toIcon = (ImageFilterView) ViewBindings.a(id, rootView);
                          if (toIcon != null) {
                            id = 2131363612;
                            MaterialCardView toCard = (MaterialCardView) ViewBindings.a(id, rootView);
                            if (toCard != null) {
                              id = 2131363613;
                              ImageFilterView toTokenIcon = (ImageFilterView) ViewBindings.a(id, rootView);
                              if (toTokenIcon != null) {
                                id = 2131363614;
                                TextView toAvailableAmountText = (TextView) ViewBindings.a(id, rootView);
                                if (toAvailableAmountText != null) {
                                  id = 2131363615;
                                  EditText toInput = (EditText) ViewBindings.a(id, rootView);
                                  if (toInput != null) {
                                    id = 2131363620;
                                    ConstraintLayout topArea = (ConstraintLayout) ViewBindings.a(id, rootView);
                                    if (topArea != null) {
                                      id = 2131363628;
                                      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.a(id, rootView);
                                      if (toolbar != null) {
                                        // Reached only when all eighteen lookups returned
                                        // non-null. Arguments must follow the constructor's
                                        // parameter order, because several share a type (four
                                        // TextViews, three ImageFilterViews, two EditTexts) and
                                        // swapping two of them would still compile.
                                        return new ActivitySwapBinding(root, availableAmountText, fromCard, fromIcon, fromAvailableAmountText, fromInput, maxButton, priceText, progressContainer, swapButton, toIcon, toCard, toTokenIcon, toAvailableAmountText, toInput, toolbar);
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached after any null result. For example, if the maxButton lookup returns null, id still
    // holds the value set just before that lookup and getResourceName reports its name;
    // getResourceName itself throws Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so bind declares no throws clause and callers are not forced to handle a missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
