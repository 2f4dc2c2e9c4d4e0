/*
 * Binds a wallet header layout with a constraint-layout root holding five material cards, three
 * icons, two linear rows and three labels. bind passes fifteen ids with the root to ViewBindings.a
 * in a fixed order. Only when every result is non-null does it hand the thirteen kept views plus
 * the cast root to the constructor. The first null result stops the walk, and its resource name
 * goes into a NullPointerException.
 */
package com.torriria.wallet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

/**
 * Every field is final and set once by the constructor; the card, icon, row and label fields
 * follow the same order in which bind checks them.
 */
public final class LayoutWalletCoordinatorHeaderBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final MaterialCardView cardFirst;

    public final MaterialCardView cardSecond;

    public final MaterialCardView cardThird;

    public final MaterialCardView cardFourth;

    public final MaterialCardView cardFifth;

    public final ImageView iconOne;

    public final ImageView iconTwo;

    public final ImageView iconThree;

    public final LinearLayoutCompat rowFirst;

    public final LinearLayoutCompat rowSecond;

    public final TextView labelOne;

    public final TextView labelTwo;

    public final TextView labelThree;

    /**
     * Stores the arguments as given and checks nothing, so a holder built directly rather than
     * through bind can carry null fields.
     */
    public LayoutWalletCoordinatorHeaderBinding(ConstraintLayout rootView,
            MaterialCardView cardFirst, MaterialCardView cardSecond,
            MaterialCardView cardThird, MaterialCardView cardFourth,
            MaterialCardView cardFifth, ImageView iconOne,
            ImageView iconTwo, ImageView iconThree,
            LinearLayoutCompat rowFirst, LinearLayoutCompat rowSecond,
            TextView labelOne, TextView labelTwo, TextView labelThree) {
        this.rootView = rootView;
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.cardThird = cardThird;
        this.cardFourth = cardFourth;
        this.cardFifth = cardFifth;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.rowFirst = rowFirst;
        this.rowSecond = rowSecond;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
    }

    /**
     * Returns a complete holder or throws; a root that is not a ConstraintLayout throws
     * ClassCastException at the final cast, only after all fifteen checks succeeded.
     */
    public static LayoutWalletCoordinatorHeaderBinding bind(View rootView) {
        int id;
        // Leaves the block with the id of the first required child that is missing.
        missingId: {
            // These two constraint-layout ids must resolve for bind to succeed, though the holder
            // has no field for them.
            id = 2131362110;
            ConstraintLayout rowCoordinatorStart = (ConstraintLayout) ViewBindings.a(2131362110, rootView);
            if (rowCoordinatorStart == null) {
                break missingId;
            }

            id = 2131362127;
            ConstraintLayout rowCoordinatorEnd = (ConstraintLayout) ViewBindings.a(2131362127, rootView);
            if (rowCoordinatorEnd == null) {
                break missingId;
            }

            // Each step writes id before its call, so whatever value id holds when a break fires
            // is that step's id.
            id = 2131362224;
            MaterialCardView cardFirst = (MaterialCardView) ViewBindings.a(2131362224, rootView);
            if (cardFirst == null) {
                break missingId;
            }

            id = 2131362232;
            MaterialCardView cardSecond = (MaterialCardView) ViewBindings.a(2131362232, rootView);
            if (cardSecond == null) {
                break missingId;
            }

            id = 2131362234;
            MaterialCardView cardThird = (MaterialCardView) ViewBindings.a(2131362234, rootView);
            if (cardThird == null) {
                break missingId;
            }

            id = 2131362235;
            MaterialCardView cardFourth = (MaterialCardView) ViewBindings.a(2131362235, rootView);
            if (cardFourth == null) {
                break missingId;
            }

            id = 2131362236;
            MaterialCardView cardFifth = (MaterialCardView) ViewBindings.a(2131362236, rootView);
            if (cardFifth == null) {
                break missingId;
            }

            // Example: if all five cards come back but the call for 2131362860 returns null, id
            // stays 2131362860, the exception names that resource, and the later ids are never
            // tried.
            id = 2131362860;
            ImageView iconOne = (ImageView) ViewBindings.a(2131362860, rootView);
            if (iconOne == null) {
                break missingId;
            }

            id = 2131362874;
            ImageView iconTwo = (ImageView) ViewBindings.a(2131362874, rootView);
            if (iconTwo == null) {
                break missingId;
            }

            id = 2131362883;
            ImageView iconThree = (ImageView) ViewBindings.a(2131362883, rootView);
            if (iconThree == null) {
                break missingId;
            }

            // The rows are cast to LinearLayoutCompat: a non-null view of another type here throws
            // ClassCastException instead of taking the missing-view path.
            id = 2131362981;
            LinearLayoutCompat rowFirst = (LinearLayoutCompat) ViewBindings.a(2131362981, rootView);
            if (rowFirst == null) {
                break missingId;
            }

            id = 2131362986;
            LinearLayoutCompat rowSecond = (LinearLayoutCompat) ViewBindings.a(2131362986, rootView);
            if (rowSecond == null) {
                break missingId;
            }

            id = 2131363670;
            TextView labelOne = (TextView) ViewBindings.a(2131363670, rootView);
            if (labelOne == null) {
                break missingId;
            }

            id = 2131363680;
            TextView labelTwo = (TextView) ViewBindings.a(2131363680, rootView);
            if (labelTwo == null) {
                break missingId;
            }

            id = 2131363800;
            TextView labelThree = (TextView) ViewBindings.a(2131363800, rootView);
            if (labelThree == null) {
                break missingId;
            }

            return new LayoutWalletCoordinatorHeaderBinding((ConstraintLayout) rootView, cardFirst,
                    cardSecond, cardThird, cardFourth, cardFifth, iconOne, iconTwo, iconThree,
                    rowFirst, rowSecond, labelOne, labelTwo, labelThree);
        }
        // Reached only by a break from the labelled block; getResourceName turns the numeric id
        // into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
