/*
 * A WebView that acts as a nested-scrolling child, so an enclosing scrolling parent can take
 * vertical drags before the page does. onTouchEvent starts a vertical nested scroll on touch down.
 * Each move's delta goes to the parent first, and the event is adjusted by however far the parent
 * shifted the view. The scroll stops on up, cancel or a second finger. Every NestedScrollingChild
 * call delegates to one helper, which holds the nested-scroll state.
 */
package com.torriria.wallet.page.browser.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

import com.just.agentweb.AgentWebView;

public class NestedScrollAgentWebView extends AgentWebView implements NestedScrollingChild {

    /**
     * Y in view coordinates of the last down or move handled; each move's delta is measured from
     * it.
     */
    public int lastTouchY;

    /**
     * Keeps which parent, if any, is taking part in the current nested scroll; every override
     * below forwards to it.
     */
    private final NestedScrollingChildHelper childHelper = new NestedScrollingChildHelper(this);

    protected NestedScrollAgentWebView() {
        super(null);
    }

    public NestedScrollAgentWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Enabling is needed because the helper's startNestedScroll returns false and finds no
        // parent while nested scrolling is disabled.
        setNestedScrollingEnabled(true);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int eventType = event.getActionMasked();
        final int y = (int) event.getY();
        boolean result = false;

        event.offsetLocation(0, 0);
        switch (eventType) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = y;
                // The helper walks up the view tree for a parent that accepts a vertical nested
                // scroll, and remembers it until stopNestedScroll.
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                break;

            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up: from 500 down to 480 gives a deltaY of 20.
                int deltaY = lastTouchY - y;

                int[] offsetInWindow = new int[2];
                // The parent may consume some of the delta by moving this view, and offsetInWindow
                // receives how far the view shifted.
                dispatchNestedPreScroll(0, deltaY, null, offsetInWindow);
                // The parent may move this view while it scrolls; this move reaches the page, and
                // the next move is measured, from where the finger now is on the view.
                lastTouchY = y - offsetInWindow[1];
                // Worked case: a move to 480 with the view shifted up 20 (offset -20) sets
                // lastTouchY to 500 and moves the event to y=500.
                event.offsetLocation(0, -offsetInWindow[1]);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger going down also ends the parent's part in the gesture, though
                // the event still reaches the WebView.
                stopNestedScroll();
                break;
            default:
                // Any other action, such as a second finger lifting, returns false without being
                // passed to the WebView.
                return result;
        }

        // Down, move, up, cancel and pointer-down reach the WebView here, moves already shifted by
        // the parent's offset.
        result = super.onTouchEvent(event);
        return result;
    }

    @Override
    public final boolean startNestedScroll(int axes) {
        return childHelper.startNestedScroll(axes);
    }

    @Override
    public final void stopNestedScroll() {
        childHelper.stopNestedScroll();
    }

    @Override
    public final boolean hasNestedScrollingParent() {
        return childHelper.hasNestedScrollingParent();
    }

    @Override
    public final boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @Nullable int[] offsetInWindow) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public final boolean dispatchNestedPreScroll(int dx, int dy, @Nullable int[] consumed, @Nullable int[] offsetInWindow) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public final boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public final boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        childHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public final boolean isNestedScrollingEnabled() {
        return childHelper.isNestedScrollingEnabled();
    }
}
