/*
 * Inflates the NFT detail layout and binds its toolbar, scroll view, name, description and
 * collection texts, and the more button. inflate is the single entry point: it inflates without a
 * parent, casts the root to LinearLayout and sends every child through find. find rejects a null
 * result with NullPointerException, so either all seven fields are set or no binding is returned.
 */
package com.torriria.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.torriria.wallet.R;

/**
 * An NFT's page: its toolbar with the button of its menu, and below, scrolling, its name and
 * description and its collection.
 */
public final class ActivityNftDetailBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialToolbar toolbar;
    public final NestedScrollView scrollView;
    public final TextView nameView;
    public final TextView descriptionView;
    public final TextView collectionView;
    public final ImageFilterButton moreButton;

    private ActivityNftDetailBinding(LinearLayout rootView, MaterialToolbar toolbar, NestedScrollView scrollView, TextView nameView, TextView descriptionView,
            TextView collectionView, ImageFilterButton moreButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.scrollView = scrollView;
        this.nameView = nameView;
        this.descriptionView = descriptionView;
        this.collectionView = collectionView;
        this.moreButton = moreButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Arguments reach the private constructor by position. Name, description and collection are
     * three TextView slots in a row, so swapping any two still compiles but shows each text in the
     * other view.
     */
    public static ActivityNftDetailBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_nft_detail, null, false);
        return new ActivityNftDetailBinding((LinearLayout) root, find(root, R.id.toolbar), find(root, R.id.scroll_view),
                find(root, R.id.name_view),
                find(root, R.id.description_view), find(root, R.id.collection_view), find(root, R.id.more_button));
    }

    /**
     * Returns the view typed to whatever the call site expects. A null result throws
     * NullPointerException with the id's resource name.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.a(id, root);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
