// Stands in for the Instabug SDK's survey fling listener: a tap (b), a fling down (c), left (d),
// right (e) or up (f).
package com.instabug.survey.ui.gestures;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class a_2 extends GestureDetector.SimpleOnGestureListener {
    public interface a_3 {
        void b();

        void c();

        void d();

        void e();

        void f();
    }

    private final a_3 callback;

    public a_2(a_3 callback) {
        this.callback = callback;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        callback.b();
        return true;
    }

    @Override
    public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
        if (start == null) {
            return false;
        }
        float dx = end.getX() - start.getX();
        float dy = end.getY() - start.getY();
        if (Math.abs(dy) > Math.abs(dx)) {
            if (dy > 0) {
                callback.c();
            } else {
                callback.f();
            }
        } else if (dx < 0) {
            callback.d();
        } else {
            callback.e();
        }
        return true;
    }
}
