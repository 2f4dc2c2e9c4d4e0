/*
 * Holds a card root with two caller-supplied children: an empty-state linear layout and a
 * recycler-view list. No checks run before they are stored.
 */
package com.torriria.wallet.databinding;

import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LayoutTokenDetailActivitiesBinding implements ViewBinding {
    public final CardView rootView;

    public final LinearLayout emptyState;

    public final RecyclerView activitiesList;

    public LayoutTokenDetailActivitiesBinding(CardView rootView, LinearLayout emptyState, RecyclerView activitiesList) {
        this.rootView = rootView;
        this.emptyState = emptyState;
        this.activitiesList = activitiesList;
    }
}
