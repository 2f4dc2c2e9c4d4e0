/*
 * Holds three views of a header layout, namely a ConstraintLayout Carousel helper, the app's own
 * CardSwipeView and a ConstraintLayout container, each set once in the constructor.
 */
package com.torriria.wallet.databinding;

import androidx.constraintlayout.helper.widget.Carousel;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torriria.wallet.widgets.CardSwipeView;

public final class ItemNftTopSelectionHeaderBinding implements ViewBinding {
  public final Carousel carousel;

  public final CardSwipeView cardSwipeView;

  public final ConstraintLayout containerLayout;

  public ItemNftTopSelectionHeaderBinding(Carousel carousel, CardSwipeView cardSwipeView,
      ConstraintLayout containerLayout) {
    this.carousel = carousel;
    this.cardSwipeView = cardSwipeView;
    this.containerLayout = containerLayout;
  }
}
