package com.torriria.wallet.widgets.popup;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

class PopupBuilder$1 implements View.OnTouchListener {
    private final PopupBuilder builder;

    PopupBuilder$1(PopupBuilder builder) {
        this.builder = builder;
    }

    /**
     * Records where a touch goes down, so the popup can open there. Returning false leaves every
     * touch event unconsumed for the view's own handling.
     */
    @Override public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            builder.popupInfo.touchPoint = new PointF(motionEvent.getRawX(), motionEvent.getRawY());
        }
        return false;
    }
}
