package com.torriria.wallet.widgets.popup;

import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.torriria.wallet.R;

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
        watchView.setTag(R.id.popup_builder, this);
        return this;
    }

    /** The builder that watches the view, or a new one whose popups open under the view. */
    public static PopupBuilder of(View view) {
        Object builder = view.getTag(R.id.popup_builder);
        PopupBuilder popupBuilder = builder instanceof PopupBuilder ? (PopupBuilder) builder : new PopupBuilder();
        popupBuilder.popupInfo.atView = view;
        return popupBuilder;
    }

    /** Hands the settings to the popup, which opens with them. */
    public BasePopupView asCustom(BasePopupView popupView) {
        popupView.a = popupInfo;
        return popupView;
    }
}
