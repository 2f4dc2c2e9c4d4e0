/*
 * Keeps two MaterialCardView references, firstCard and secondCard, assigned in the constructor
 * after the ConstraintLayout root.
 */
package com.torriria.wallet.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class FragmentWalletCreatePinGuideBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView firstCard;

  @NonNull
  public final MaterialCardView secondCard;

  /**
   * Both cards share a type, so the caller must keep their order.
   */
  public FragmentWalletCreatePinGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView firstCard, @NonNull MaterialCardView secondCard) {
    this.firstCard = firstCard;
    this.secondCard = secondCard;
  }
}
