// Stands in for the Instabug chat's handler of screen-recording events: it keeps the subscriptions to
// the recording's events and actions, and the URI of the video the recording ended with.
package com.instabug.chat.screenrecording

import android.net.Uri
import io.reactivexport.disposables.Disposable

open class ScreenRecordingEventHandler {
    var eventObserver: Disposable? = null
    var actionObserver: Disposable? = null

    /** The last recording's video, null when it was stopped without one. */
    @Volatile
    var recordingUri: Uri? = null
        private set

    open fun handleRecordingUri(uri: Uri?) {
        recordingUri = uri
    }
}
