// Stands in for Instabug's drawing surface of the screenshot annotation screen: the colour it draws in
// and the marks drawn so far (c(view, mark) adds one and redraws).
package com.instabug.chat.annotation

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

open class AnnotationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var drawingColor: Int = Color.RED
        private set

    fun setDrawingColor(color: Int) {
        drawingColor = color
    }

    val marks = mutableListOf<com.instabug.chat.annotation.c>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 6f }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (mark in marks) canvas.drawPath(mark.path, paint.apply { color = mark.color })
    }

    companion object {
        @JvmStatic
        fun c(view: AnnotationView, mark: com.instabug.chat.annotation.c) {
            view.marks.add(mark)
            view.invalidate()
        }
    }
}
