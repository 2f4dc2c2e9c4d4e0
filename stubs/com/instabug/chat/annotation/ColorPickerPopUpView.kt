// Stands in for Instabug's colour picker of the screenshot annotation screen: the listener of a picked
// colour.
package com.instabug.chat.annotation

class ColorPickerPopUpView {
    fun interface c {
        fun c(color: Int, alpha: Int)
    }
}
