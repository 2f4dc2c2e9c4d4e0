// Stands in for the Instabug SDK's survey drag handling: a partial survey follows the finger; let
// go after a drag up it opens in full (b), after a drag down it closes (close). The touch start (b,
// c) and the dragged view (f) are shared by all survey screens.
package com.instabug.survey.ui.gestures;

import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.WeakReference;

public class b {
    public interface b_2 {
        void b();

        void close();
    }

    /** The y where the touch started, or -1. */
    public static float b = -1f;
    /** The pointer of the touch, or -1. */
    public static int c = -1;
    public static WeakReference<View> f;

    static final int THRESHOLD_PX = 100;

    public static void c(View view, MotionEvent event, boolean partial, boolean full, b_2 callback) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                b = event.getRawY();
                c = event.getPointerId(0);
                f = new WeakReference<>(view);
                return;
            case MotionEvent.ACTION_MOVE:
                if (c != -1 && partial) {
                    view.setTranslationY(Math.max(0, event.getRawY() - b));
                }
                return;
            case MotionEvent.ACTION_UP:
                if (c == -1) {
                    return;
                }
                float dy = event.getRawY() - b;
                view.setTranslationY(0);
                b = -1f;
                c = -1;
                if (dy > THRESHOLD_PX) {
                    callback.close();
                } else if (dy < -THRESHOLD_PX && partial) {
                    callback.b();
                }
                return;
            default:
        }
    }
}
