/*
 * Builds the Explore page binding either by inflating its layout or, through bind, from a view
 * tree that already exists. inflate only inflates and optionally attaches, then hands the root to
 * bind. bind resolves every child through find and wraps the view under the search_box id in its
 * own nested binding. A null result throws NullPointerException on either path.
 */
package com.torriria.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.torriria.wallet.R;

/**
 * The Explore page: the search box, then the bookmarks, the recent pages and the dApps by tag,
 * each list with a button that shows all of it.
 */
public final class FragmentExploreBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * A nested binding rather than a view, built in bind from the view found under the search_box
     * id.
     */
    public final LayoutExploreSearchBoxBinding searchBox;
    public final RecyclerView bookmarkList;
    public final TextView bookmarkMore;
    public final RecyclerView recentList;
    public final TextView recentMore;
    public final RecyclerView dappTagList;
    public final RecyclerView dappList;
    public final TextView dappMore;

    private FragmentExploreBinding(LinearLayout rootView, LayoutExploreSearchBoxBinding searchBox,
            RecyclerView bookmarkList, TextView bookmarkMore, RecyclerView recentList, TextView recentMore,
            RecyclerView dappTagList, RecyclerView dappList, TextView dappMore) {
        this.rootView = rootView;
        this.searchBox = searchBox;
        this.bookmarkList = bookmarkList;
        this.bookmarkMore = bookmarkMore;
        this.recentList = recentList;
        this.recentMore = recentMore;
        this.dappTagList = dappTagList;
        this.dappList = dappList;
        this.dappMore = dappMore;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it.
     */
    public static FragmentExploreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false, so the returned view is the layout root itself, which bind
        // then casts to LinearLayout.
        View root = inflater.inflate(R.layout.fragment_explore, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Public, so a root inflated elsewhere can be bound as long as it is a LinearLayout with all
     * the ids below. The search box view is cast to MaterialCardView before the nested binding is
     * built, so any other view type there throws ClassCastException.
     */
    public static FragmentExploreBinding bind(View root) {
        return new FragmentExploreBinding((LinearLayout) root,
                new LayoutExploreSearchBoxBinding((MaterialCardView) find(root, R.id.search_box)),
                find(root, R.id.bookmark_list), find(root, R.id.bookmark_more), find(root, R.id.recent_list),
                find(root, R.id.recent_more), find(root, R.id.dapp_tag_list), find(root, R.id.dapp_list),
                find(root, R.id.dapp_more));
    }

    /**
     * Returns the found view typed to the caller's target. A null result throws
     * NullPointerException naming the resource.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.a(id, root);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
