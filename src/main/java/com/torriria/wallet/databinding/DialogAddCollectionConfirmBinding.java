/*
 * Inflates the confirm-collection dialog layout with no parent and binds its close button, title,
 * description and confirm button. Every child goes through find, so inflate either returns a
 * binding that holds all four views or throws.
 */
package com.torriria.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.utils.widget.ImageFilterButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torriria.wallet.R;
import com.torriria.wallet.widgets.LoadingMaterialButton;

/**
 * The sheet that confirms enabling an NFT collection for the account.
 */
public final class DialogAddCollectionConfirmBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageFilterButton closeButton;
    public final TextView titleView;
    public final TextView descriptionView;
    public final LoadingMaterialButton confirmButton;

    private DialogAddCollectionConfirmBinding(LinearLayout rootView, ImageFilterButton closeButton, TextView titleView, TextView descriptionView, LoadingMaterialButton confirmButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.confirmButton = confirmButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static DialogAddCollectionConfirmBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the returned root is detached until the caller adds it somewhere.
        View root = inflater.inflate(R.layout.dialog_add_collection_confirm, null, false);
        // titleView and descriptionView are both TextView. Swapping their ids or their positions
        // here still compiles and shows each text in the other view.
        return new DialogAddCollectionConfirmBinding((LinearLayout) root, find(root, R.id.close_button), find(root, R.id.title_view), find(root, R.id.description_view), find(root, R.id.confirm_button));
    }

    /**
     * A null result from ViewBindings.a throws NullPointerException naming the resource. The cast
     * to T is checked at the caller.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.a(id, root);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
