/*
 * Abstract data-binding base for a menu header holding one title text; it forwards root and
 * component to ViewDataBinding.
 */
package com.torriria.wallet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MenuHeaderBinding extends ViewDataBinding {
    public final TextView title;

    public MenuHeaderBinding(Object _bindingComponent, View _root, TextView title) {
        super(_root, _bindingComponent);
        this.title = title;
    }
}
