/*
 * Draws a green bar along the top of the selected menu item after the children are drawn, so it
 * lies over them.
 */
package com.torriria.wallet.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Bottom navigation that draws a short bar over the selected item.
 */
class BottomNavigationViewWithIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BottomNavigationView(context, attrs) {

    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF41CC5D.toInt() }
    private val indicatorHeight = 3 * resources.displayMetrics.density

    init {
        setWillNotDraw(false)
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val count = menu.size()
        if (count == 0) return
        val index = (0 until count).firstOrNull { menu.getItem(it).itemId == selectedItemId } ?: return
        val itemWidth = width.toFloat() / count
        // A centred half-width bar: with 4 items on a 400px view, itemWidth is 100, so index 2
        // gets a bar from 225 to 275.
        val left = itemWidth * index + itemWidth / 4
        canvas.drawRect(left, 0f, left + itemWidth / 2, indicatorHeight, indicatorPaint)
    }
}
