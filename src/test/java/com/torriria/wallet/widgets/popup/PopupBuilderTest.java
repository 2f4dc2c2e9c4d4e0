package com.torriria.wallet.widgets.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import com.torriria.wallet.page.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PopupBuilderTest {

    @Test
    public void popupOpensWhereTheWatchedViewWasPressed() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View anchor = activity.getBinding().drawerLayoutBinding.tvNetwork;
        PopupBuilder builder = new PopupBuilder().watchView(anchor);
        assertNull(builder.popupInfo.touchPoint);

        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 120f, 40f, 0);
        // The listener leaves the touch to the view itself (the network label, which takes clicks).
        assertTrue(anchor.dispatchTouchEvent(down));
        float x = down.getRawX();
        float y = down.getRawY();
        assertEquals(x, builder.popupInfo.touchPoint.x, 0f);
        assertEquals(y, builder.popupInfo.touchPoint.y, 0f);

        // Moves and lifts leave the point where the finger went down.
        anchor.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10f, 10f, 0));
        anchor.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10f, 10f, 0));
        assertEquals(x, builder.popupInfo.touchPoint.x, 0f);
        assertEquals(y, builder.popupInfo.touchPoint.y, 0f);
    }
}
