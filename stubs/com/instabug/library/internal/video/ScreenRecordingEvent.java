// Stands in for the Instabug SDK's screen recording event: the recorder's status (0 finished, 2 saved
// while still recording, 4 cancelled) and the video it wrote.
package com.instabug.library.internal.video;

import android.net.Uri;

public class ScreenRecordingEvent {
    public final int status;
    public final Uri videoUri;
    /** What a status-1 event carries for the report being written (null otherwise). */
    public final Object detail;

    public ScreenRecordingEvent(int status, Uri videoUri) {
        this(status, videoUri, null);
    }

    public ScreenRecordingEvent(int status, Uri videoUri, Object detail) {
        this.status = status;
        this.videoUri = videoUri;
        this.detail = detail;
    }
}
