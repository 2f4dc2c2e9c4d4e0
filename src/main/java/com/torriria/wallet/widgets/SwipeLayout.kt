package com.torriria.wallet.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * A list row whose top child slides left under a swipe to show the child below it (the row's
 * actions); it snaps open past half the width of what is below, and [close] slides it back.
 */
class SwipeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var downX = 0f
    private var startOffset = 0f

    private val surface get() = getChildAt(childCount - 1)
    private val revealWidth get() = if (childCount > 1) getChildAt(0).width.toFloat() else 0f

    // A sideways drag is the swipe's, even over a row that takes taps.
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            downX = event.x
            startOffset = surface?.translationX ?: 0f
        }
        return event.actionMasked == MotionEvent.ACTION_MOVE && abs(event.x - downX) > ViewConfiguration.get(context).scaledTouchSlop
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val surface = surface ?: return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                startOffset = surface.translationX
            }
            MotionEvent.ACTION_MOVE -> surface.translationX = (startOffset + event.x - downX).coerceIn(-revealWidth, 0f)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (surface.translationX < -revealWidth / 2) surface.animate().translationX(-revealWidth) else close(true)
            }
        }
        super.onTouchEvent(event)
        return true
    }

    fun close(animated: Boolean) {
        val surface = surface ?: return
        if (animated) surface.animate().translationX(0f) else surface.translationX = 0f
    }
}
