// Stands in for Instabug's screenshot annotation layout: its colour picker (b) and the view showing
// the chosen colour (j); once the screenshot is loaded, the work waiting for it runs on the layout.
package com.instabug.chat.annotation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

open class AnnotationLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    @JvmField
    var b: View? = null

    @JvmField
    var j: View? = null

    companion object {
        @JvmStatic
        fun a(layout: AnnotationLayout, afterLoad: Runnable) {
            layout.post(afterLoad)
        }
    }
}
