/*
 * Callbacks for an activity being shown and for a dialog starting or ending, keyed by a nullable
 * activity name.
 */
package com.instabug.library.sessionV3.ratingDialogDetection

import android.app.Activity

internal interface RatingDialogDetectionListener {
    fun onActivityShown(activity: Activity)

    fun onDialogStarted(activityName: String?)

    fun onDialogEnded(activityName: String?)
}
