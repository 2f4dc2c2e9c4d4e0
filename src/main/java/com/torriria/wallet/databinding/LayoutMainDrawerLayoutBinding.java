/*
 * Binds the main drawer layout: bind takes the inflated root, looks up its network TextView by id
 * and keeps both, with the root cast to LinearLayout as getRoot's view.
 */
package com.torriria.wallet.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torriria.wallet.R;

public final class LayoutMainDrawerLayoutBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView tvNetwork;

    private LayoutMainDrawerLayoutBinding(LinearLayout root, TextView tvNetwork) {
        this.root = root;
        this.tvNetwork = tvNetwork;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static LayoutMainDrawerLayoutBinding bind(View rootView) {
        TextView tvNetwork = (TextView) ViewBindings.a(R.id.tv_network, rootView);
        // A layout without tv_network fails here, naming the missing id's resource, rather than
        // later at the first use of tvNetwork.
        if (tvNetwork == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tv_network);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // A root that isn't a LinearLayout throws ClassCastException.
        return new LayoutMainDrawerLayoutBinding((LinearLayout) rootView, tvNetwork);
    }
}
