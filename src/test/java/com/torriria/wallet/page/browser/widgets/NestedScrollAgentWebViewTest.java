/*
 * Checks that the web view passes vertical drags to a parent that takes nested scrolls, and that
 * it corrects touch coordinates when that parent moves the view. Each test hosts the view at
 * 400×800 inside a parent, adds the parent to the activity's content and feeds hand-built events
 * straight to onTouchEvent. RecordingParent logs the dy of every pre-scroll and whether the scroll
 * stopped. The second test's parent instead consumes the whole drag by shifting the view.
 */
package com.torriria.wallet.page.browser.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.torriria.wallet.page.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NestedScrollAgentWebViewTest {

    /** A parent that takes vertical nested scrolls and records them. */
    static class RecordingParent extends FrameLayout {
        /**
         * Holds each pre-scroll's dy in call order. A finger moving up the screen gives a positive
         * value.
         */
        final List<Integer> preScrolls = new ArrayList<>();
        boolean stopped;

        RecordingParent(Context context) {
            super(context);
        }

        @Override
        public boolean onStartNestedScroll(View child, View target, int axes) {
            // Accepts only when the vertical bit is set in axes. A horizontal-only start would be
            // refused, and the web view would then report no nested-scrolling parent.
            return (axes & View.SCROLL_AXIS_VERTICAL) != 0;
        }

        @Override
        public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
            preScrolls.add(dy);
        }

        @Override
        public void onStopNestedScroll(View child) {
            stopped = true;
        }
    }

    @Test
    public void verticalDragsReachTheNestedScrollingParent() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecordingParent parent = new RecordingParent(activity);
        NestedScrollAgentWebView webView = new NestedScrollAgentWebView(activity, null);
        parent.addView(webView, new FrameLayout.LayoutParams(400, 800));
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(parent);

        // The down event starts the nested scroll. The assertion below shows that the parent
        // accepted it.
        webView.onTouchEvent(event(MotionEvent.ACTION_DOWN, 300));
        assertTrue(webView.hasNestedScrollingParent());
        webView.onTouchEvent(event(MotionEvent.ACTION_MOVE, 250));
        webView.onTouchEvent(event(MotionEvent.ACTION_MOVE, 260));
        // dy is the last y minus the new y, reported once per move. The first move gives 300 − 250
        // = 50 and the second gives 250 − 260 = −10.
        assertEquals(List.of(50, -10), parent.preScrolls);
        // The up event ends the scroll. The parent's stop flag is set and the web view drops the
        // parent.
        webView.onTouchEvent(event(MotionEvent.ACTION_UP, 260));
        assertTrue(parent.stopped);
        assertFalse(webView.hasNestedScrollingParent());

        // A second finger ends the nested scroll as well.
        parent.stopped = false;
        webView.onTouchEvent(event(MotionEvent.ACTION_DOWN, 300));
        // The action packs ACTION_POINTER_DOWN with pointer index 1 shifted into the index bits,
        // which is how a second finger is encoded. The event object itself still carries a single
        // pointer.
        webView.onTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 300));
        assertTrue(parent.stopped);
    }

    @Test
    public void aMoveThatMovesTheViewReachesThePageWhereTheFingerIsOnTheView() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A collapsing header: the parent takes the whole drag by moving the web view with the finger.
        FrameLayout parent = new FrameLayout(activity) {
            @Override
            public boolean onStartNestedScroll(View child, View target, int axes) {
                return true;
            }

            @Override
            public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
                // Moves the view up by dy and reports all of dy as consumed in consumed[1]. This
                // leaves no remainder for the page to scroll.
                target.offsetTopAndBottom(-dy);
                consumed[1] = dy;
            }
        };
        NestedScrollAgentWebView webView = new NestedScrollAgentWebView(activity, null);
        parent.addView(webView, new FrameLayout.LayoutParams(400, 800));
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(parent);

        webView.onTouchEvent(event(MotionEvent.ACTION_DOWN, 300));
        MotionEvent move = event(MotionEvent.ACTION_MOVE, 250);
        webView.onTouchEvent(move);
        // The first move has dy 50, so the parent shifts the view's top from 0 to −50.
        assertEquals(-50, webView.getTop());
        // The view went up 50 px with the finger, which stays at 300 on it.
        assertEquals(300f, move.getY(), 0f);
        MotionEvent next = event(MotionEvent.ACTION_MOVE, 290);
        webView.onTouchEvent(next);
        // By the same rule dy is 250 − 290 = −40. The parent moves the view down 40, so its top is
        // −10, and the event is shifted by that 10 back to 300.
        assertEquals(300f, next.getY(), 0f);
    }

    private static MotionEvent event(int action, float y) {
        // Down time and event time are 0, x stays at 100 and meta state is 0. Only the vertical
        // position differs between events.
        return MotionEvent.obtain(0, 0, action, 100f, y, 0);
    }
}
