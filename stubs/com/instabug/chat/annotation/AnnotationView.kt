// Stands in for Instabug's drawing surface of the screenshot annotation screen: the colour it draws in.
package com.instabug.chat.annotation

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View

open class AnnotationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var drawingColor: Int = Color.RED
        private set

    fun setDrawingColor(color: Int) {
        drawingColor = color
    }
}
