// Stands in for the Instabug SDK's review-dialog detection part whose pending value (e) the
// background task's kind 2 clears (g_2 is its only name here; not served by any registry).
package com.instabug.library.sessionV3.ratingDialogDetection

class g_2 {
    @JvmField
    @Volatile
    var e: Any? = null
}
