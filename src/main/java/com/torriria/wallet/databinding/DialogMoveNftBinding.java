/*
 * Inflates the move-NFT sheet with no parent and binds a close button, the collection and NFT
 * texts, the account list and the confirm button. Each child goes through find, so the binding
 * exists only when every result is non-null.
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
import com.torriria.wallet.R;
import com.torriria.wallet.widgets.LoadingMaterialButton;

/**
 * The move-NFTs sheet: the collection and NFTs to move, the account to move them to.
 */
public final class DialogMoveNftBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageFilterButton closeButton;
    public final TextView collectionView;
    public final TextView nftView;
    public final RecyclerView accountList;
    public final LoadingMaterialButton confirmButton;

    private DialogMoveNftBinding(LinearLayout rootView, ImageFilterButton closeButton, TextView collectionView, TextView nftView, RecyclerView accountList, LoadingMaterialButton confirmButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.collectionView = collectionView;
        this.nftView = nftView;
        this.accountList = accountList;
        this.confirmButton = confirmButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static DialogMoveNftBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the root stays detached until the caller places it.
        View root = inflater.inflate(R.layout.dialog_move_nft, null, false);
        // collectionView and nftView are both TextView, so their order in this call alone decides
        // which text lands where.
        return new DialogMoveNftBinding((LinearLayout) root, find(root, R.id.close_button), find(root, R.id.collection_view), find(root, R.id.nft_view), find(root, R.id.account_list), find(root, R.id.confirm_button));
    }

    /**
     * A null result from ViewBindings.a becomes NullPointerException naming the resource. A type
     * mismatch surfaces as ClassCastException at the caller.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.a(id, root);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
