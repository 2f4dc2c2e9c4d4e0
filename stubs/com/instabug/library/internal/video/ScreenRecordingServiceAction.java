// Stands in for the Instabug SDK's screen recording service actions posted on the auto screen
// recording bus.
package com.instabug.library.internal.video;

public class ScreenRecordingServiceAction {
    public enum CustomeActions {
        STOP_DELETE,
        STOP_TRIM_KEEP
    }
}
