/*
 * Stand-in for com.lxj.xpopup.core.BasePopupView (the XPopup library, which no registry serves): a
 * popup view; a holds its settings, show puts it over its activity where they say, f dismisses it
 * (takes it off the screen).
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BasePopupView extends FrameLayout {
    public PopupInfo a = new PopupInfo();

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
    }

    /** Opens at the touched point, else under the view it is attached to. */
    public BasePopupView show() {
        if (a.touchPoint != null) {
            setX(a.touchPoint.x);
            setY(a.touchPoint.y);
        } else if (a.atView != null) {
            int[] location = new int[2];
            a.atView.getLocationOnScreen(location);
            setX(location[0]);
            setY(location[1] + a.atView.getHeight());
        }
        Context context = getContext();
        while (!(context instanceof Activity)) context = ((ContextWrapper) context).getBaseContext();
        ViewGroup decor = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        decor.addView(this, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    public void f() {
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
    }
}
