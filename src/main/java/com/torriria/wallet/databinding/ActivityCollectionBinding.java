/*
 * Inflates the collection page layout and keeps its toolbar, scroll container, title, website view
 * and list in final fields. The only way in is inflate, which builds the view tree without a
 * parent, casts the root to LinearLayout and passes each child through find. find throws when its
 * result is null, so a finished binding never holds a null field.
 */
package com.torriria.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.torriria.wallet.R;

/**
 * A collection's page: its toolbar, and below, scrolling, its name, its website's link and its NFTs.
 */
public final class ActivityCollectionBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialToolbar toolbar;
    public final NestedScrollView scrollView;
    public final TextView titleView;
    public final TextView websiteButton;
    public final RecyclerView recyclerView;

    private ActivityCollectionBinding(LinearLayout rootView, MaterialToolbar toolbar, NestedScrollView scrollView,
            TextView titleView, TextView websiteButton, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.scrollView = scrollView;
        this.titleView = titleView;
        this.websiteButton = websiteButton;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityCollectionBinding inflate(LayoutInflater inflater) {
        // The parent is null and attach is false, so the root is not attached to anything and
        // stays detached until the caller places it.
        View root = inflater.inflate(R.layout.activity_collection, null, false);
        // The finds run in argument order. The first one that throws stops the rest, and then no
        // binding is built.
        return new ActivityCollectionBinding((LinearLayout) root, find(root, R.id.toolbar), find(root, R.id.scroll_view),
                find(root, R.id.title_view), find(root, R.id.website_button), find(root, R.id.recycler_view));
    }

    /**
     * T is inferred from where the result goes, and the cast to T is checked at that call site, so
     * a view of the wrong type fails there with ClassCastException. A null result from
     * ViewBindings.a throws NullPointerException carrying the id's resource name.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.a(id, root);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
