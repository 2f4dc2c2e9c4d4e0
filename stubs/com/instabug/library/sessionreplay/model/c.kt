// Stands in for the Instabug SDK's Session Replay screenshot (c is its only name here; not served by
// any registry): the bitmap of one screen with its file name, the screen's short and full names, the
// orientation and the time it was taken; a_2 collects the parts before it is made.
package com.instabug.library.sessionreplay.model

import android.graphics.Bitmap

class c(
    val bitmap: Bitmap,
    val fileName: String,
    val simpleScreenName: String,
    val screenName: String,
    val orientation: String,
    val timestamp: Long
) {
    class a_2(@JvmField val bitmap: Bitmap?) {
        @JvmField
        var a: String? = null

        @JvmField
        var b: String? = null

        @JvmField
        var c: Long = 0L
    }
}
