// Stands in for the Instabug SDK's screenshot captor: the callback a screenshot capture hands its
// bitmap or its failure to.
package com.instabug.library.screenshot

import android.graphics.Bitmap

object ScreenshotCaptor {
    interface CapturingCallback {
        fun onCapturingSuccess(bitmap: Bitmap)

        fun onCapturingFailure(throwable: Throwable)
    }
}
