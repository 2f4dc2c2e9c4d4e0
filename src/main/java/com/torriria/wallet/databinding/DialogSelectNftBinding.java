/*
 * Inflates the select-NFT sheet and binds its close button, count text, clear control, list and
 * confirm button. Each is resolved through find, so a null result fails during inflate.
 */
package com.torriria.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.utils.widget.ImageFilterButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.torriria.wallet.R;

/**
 * The sheet that picks NFTs of a collection.
 */
public final class DialogSelectNftBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageFilterButton closeButton;
    public final TextView countView;
    public final TextView clearButton;
    /**
     * Named nftList but looked up under the recycler_view id, so renaming that id in the layout
     * means changing the inflate call.
     */
    public final RecyclerView nftList;
    public final MaterialButton confirmButton;

    private DialogSelectNftBinding(LinearLayout rootView, ImageFilterButton closeButton, TextView countView, TextView clearButton, RecyclerView nftList, MaterialButton confirmButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.countView = countView;
        this.clearButton = clearButton;
        this.nftList = nftList;
        this.confirmButton = confirmButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static DialogSelectNftBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_select_nft, null, false);
        // Arguments go to the constructor by position. countView and clearButton are both
        // TextView, so their order here must match the constructor's order.
        return new DialogSelectNftBinding((LinearLayout) root, find(root, R.id.close_button), find(root, R.id.count_view), find(root, R.id.clear_button), find(root, R.id.recycler_view), find(root, R.id.confirm_button));
    }

    /**
     * Throws NullPointerException with the resource name when the result is null. The view's type
     * is checked where the caller uses it.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.a(id, root);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
