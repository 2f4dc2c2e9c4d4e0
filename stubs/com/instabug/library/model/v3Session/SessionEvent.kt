// Stands in for the Instabug SDK's session (v3) events: a session starts, stops, or sees the
// in-app review dialog.
package com.instabug.library.model.v3Session

import com.instabug.library.sessionV3.ratingDialogDetection.RatingDialogData

internal sealed class SessionEvent {
    /** Wall-clock time of the event in microseconds. */
    val timestampMicros: Long = System.currentTimeMillis() * 1000L

    class Start : SessionEvent()

    class Stop(val isFromCrash: Boolean) : SessionEvent()

    class RatingDialogDetected(val data: RatingDialogData) : SessionEvent()
}
