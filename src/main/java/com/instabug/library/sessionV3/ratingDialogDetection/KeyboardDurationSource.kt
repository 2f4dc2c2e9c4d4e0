/*
 * Starts detection per activity, clears it, and reports an optional Long duration.
 */
package com.instabug.library.sessionV3.ratingDialogDetection

import android.app.Activity

internal interface KeyboardDurationSource {
    fun startDetection(activity: Activity)

    fun clear()

    fun getDuration(): Long?
}
