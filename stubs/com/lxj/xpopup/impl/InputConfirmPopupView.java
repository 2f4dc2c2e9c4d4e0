/*
 * Stand-in for com.lxj.xpopup.impl.InputConfirmPopupView (the XPopup library, which no registry
 * serves): a popup asking for a text, typed in its field x.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.EditText;

import com.lxj.xpopup.core.BasePopupView;

public class InputConfirmPopupView extends BasePopupView {
    public final EditText x;

    public InputConfirmPopupView(Context context) {
        super(context);
        x = new EditText(context);
        addView(x);
    }
}
