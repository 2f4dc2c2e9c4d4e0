package com.torriria.wallet.widgets.popup;

import com.lxj.xpopup.core.PopupInfo;

/**
 * Holds one PopupInfo, created with the builder; the field is final.
 */
public class PopupBuilder {
    public final PopupInfo popupInfo;
    public PopupBuilder() {
        popupInfo = new PopupInfo();
    }
}
