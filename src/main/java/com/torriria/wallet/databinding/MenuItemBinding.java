/*
 * Abstract data-binding base for a menu-item row holding an icon, a container, a title text and a
 * toggle switch. The constructor forwards root and binding component to ViewDataBinding and stores
 * the four views the subclass supplies.
 */
package com.torriria.wallet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MenuItemBinding extends ViewDataBinding {
    public final ImageView icon;

    public final ConstraintLayout container;

    public final TextView title;

    public final SwitchCompat toggle;

    public MenuItemBinding(Object _bindingComponent, View _root,
            ImageView icon, ConstraintLayout container, TextView title, SwitchCompat toggle) {
        super(_root, _bindingComponent);
        this.icon = icon;
        this.container = container;
        this.title = title;
        this.toggle = toggle;
    }
}
