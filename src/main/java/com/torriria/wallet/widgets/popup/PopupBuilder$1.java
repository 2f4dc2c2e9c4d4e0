package com.torriria.wallet.widgets.popup;

import android.view.MotionEvent;
import android.view.View;

class PopupBuilder$1 implements View.OnTouchListener {

    /**
     * Returning false leaves other touch events unconsumed for the view's own handling.
     */
    @Override public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            throw null;
        }
        return false;
    }
}
