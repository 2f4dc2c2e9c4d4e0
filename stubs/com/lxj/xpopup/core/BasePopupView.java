/*
 * Stand-in for com.lxj.xpopup.core.BasePopupView (the XPopup library, which no registry serves): a
 * popup view; a holds its settings, f dismisses it (takes it off the screen).
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BasePopupView extends FrameLayout {
    public PopupInfo a = new PopupInfo();

    public BasePopupView(Context context) {
        super(context);
    }

    public void f() {
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
    }
}
