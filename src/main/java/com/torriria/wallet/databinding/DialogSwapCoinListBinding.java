/*
 * Keeps final references to a close button and two MaterialCardView cards of one layout. Callers
 * reach them directly instead of searching the view tree, and the references are set once in the
 * constructor.
 */
package com.torriria.wallet.databinding;

import androidx.constraintlayout.utils.widget.ImageFilterButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class DialogSwapCoinListBinding implements ViewBinding {
  public final ImageFilterButton closeButton;

  public final MaterialCardView fromCard;

  public final MaterialCardView toCard;

  public DialogSwapCoinListBinding(ConstraintLayout rootView, ImageFilterButton closeButton, MaterialCardView fromCard, MaterialCardView toCard) {
    this.closeButton = closeButton;
    this.fromCard = fromCard;
    this.toCard = toCard;
  }
}
