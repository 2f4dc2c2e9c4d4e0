package com.torriria.wallet.widgets.popup;

import android.view.View;

import com.lxj.xpopup.core.PopupInfo;

/**
 * Holds one PopupInfo, created with the builder; the field is final.
 */
public class PopupBuilder {
    public final PopupInfo popupInfo;
    public PopupBuilder() {
        popupInfo = new PopupInfo();
    }

    /** Follows the touches on watchView, so that a popup opens where it was last pressed. */
    public PopupBuilder watchView(View watchView) {
        watchView.setOnTouchListener(new PopupBuilder$1(this));
        return this;
    }
}
