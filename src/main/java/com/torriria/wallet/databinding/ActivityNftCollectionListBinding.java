/*
 * Inflates the collection list screen and keeps its search input, cancel control and list as final
 * fields. inflate builds the tree with no parent, casts its root to LinearLayout and resolves each
 * child through find. A null result therefore fails during inflate rather than on first use.
 */
package com.torriria.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torriria.wallet.R;

/**
 * The list of NFT collections to enable, with its search box and the box's cancel button.
 */
public final class ActivityNftCollectionListBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EditText editText;
    public final TextView cancelButton;
    public final RecyclerView recyclerView;

    private ActivityNftCollectionListBinding(LinearLayout rootView, EditText editText, TextView cancelButton,
            RecyclerView recyclerView) {
        this.rootView = rootView;
        this.editText = editText;
        this.cancelButton = cancelButton;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityNftCollectionListBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_nft_collection_list, null, false);
        // The three finds run in argument order. The first that throws stops the others, and then
        // no binding is returned.
        return new ActivityNftCollectionListBinding((LinearLayout) root, find(root, R.id.edit_text),
                find(root, R.id.cancel_button), find(root, R.id.recycler_view));
    }

    /**
     * A null result from ViewBindings.a becomes NullPointerException naming the resource. A view
     * of the wrong type fails with ClassCastException at the caller, where the result is assigned.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.a(id, root);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
