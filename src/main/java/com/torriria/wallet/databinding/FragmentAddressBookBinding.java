/*
 * Inflates the address book fragment layout, optionally adds it to a parent, and binds the list,
 * the wrapper for an empty local result, and its search button. Each child is resolved through
 * find, so a null result fails during inflate instead of leaving a null field.
 */
package com.torriria.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torriria.wallet.R;

/**
 * The address book's list, and what shows when a search found no contact: the button that looks
 * further.
 */
public final class FragmentAddressBookBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final RecyclerView recyclerView;
    public final LinearLayout localEmptyWrapper;
    public final TextView searchButton;

    private FragmentAddressBookBinding(FrameLayout rootView, RecyclerView recyclerView, LinearLayout localEmptyWrapper,
            TextView searchButton) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.localEmptyWrapper = localEmptyWrapper;
        this.searchButton = searchButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it.
     */
    public static FragmentAddressBookBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated with attach false and added explicitly below. The method therefore
        // works with this root rather than the parent, and the FrameLayout cast holds.
        View root = inflater.inflate(R.layout.fragment_address_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentAddressBookBinding((FrameLayout) root, find(root, R.id.recycler_view),
                find(root, R.id.local_empty_wrapper), find(root, R.id.search_button));
    }

    /**
     * A null result from ViewBindings.a throws NullPointerException that names the id's resource.
     * The cast to T is checked at the call site.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.a(id, root);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
