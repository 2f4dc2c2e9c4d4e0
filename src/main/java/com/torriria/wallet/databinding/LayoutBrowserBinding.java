/*
 * Inflates the browser layout and binds its title, three buttons, the web view container and a
 * nested input binding. The input part is built first, with its children looked up starting from
 * the view under browser_input instead of the root. Its search box becomes a third, innermost
 * binding. The outer fields are then resolved from the root, and because every lookup goes through
 * find, a null result throws NullPointerException during inflate.
 */
package com.torriria.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.torriria.wallet.R;

/**
 * The in-app browser: its toolbar, the web view's container and the address input over it.
 */
public final class LayoutBrowserBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView titleText;
    public final ImageFilterButton menuButton;
    public final ImageFilterButton closeButton;
    public final ImageFilterButton walletButton;
    public final FrameLayout webviewContainer;
    /**
     * Built in inflate before this object, from the view under the browser_input id.
     */
    public final LayoutBrowserInputBinding inputLayout;

    private LayoutBrowserBinding(ConstraintLayout rootView, TextView titleText, ImageFilterButton menuButton,
            ImageFilterButton closeButton, ImageFilterButton walletButton, FrameLayout webviewContainer,
            LayoutBrowserInputBinding inputLayout) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.menuButton = menuButton;
        this.closeButton = closeButton;
        this.walletButton = walletButton;
        this.webviewContainer = webviewContainer;
        this.inputLayout = inputLayout;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static LayoutBrowserBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.layout_browser, null, false);
        // The local variable type fixes T as ConstraintLayout, so the cast is checked here, before
        // any inner lookup.
        ConstraintLayout input = find(root, R.id.browser_input);
        // These lookups are given input, not root, as their starting view. The explicit EditText
        // cast pins the type find returns for the search box's edit_text argument.
        LayoutBrowserInputBinding inputBinding = new LayoutBrowserInputBinding(input, find(input, R.id.container_view),
                find(input, R.id.recycler_view),
                new LayoutBrowserSearchBoxBinding(find(input, R.id.search_box), (EditText) find(input, R.id.edit_text)));
        // menuButton, closeButton and walletButton share one type, so their argument order here
        // alone decides which field holds which button.
        return new LayoutBrowserBinding((ConstraintLayout) root, find(root, R.id.title_text), find(root, R.id.menu_button),
                find(root, R.id.close_button), find(root, R.id.wallet_button), find(root, R.id.webview_container), inputBinding);
    }

    /**
     * A null result from ViewBindings.a becomes NullPointerException naming the id's resource. The
     * cast to T happens where the result is used.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.a(id, root);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
