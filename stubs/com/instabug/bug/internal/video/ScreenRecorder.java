// Stands in for the Instabug SDK's screen recorder of a bug report: whether it records, and the file
// it records into.
package com.instabug.bug.internal.video;

import com.instabug.library.internal.video.ScreenRecordingFileHolder;

public class ScreenRecorder {
    private static final ScreenRecorder instance = new ScreenRecorder();
    private volatile boolean recording;
    public ScreenRecordingFileHolder fileHolder = new ScreenRecordingFileHolder();

    public static ScreenRecorder getInstance() {
        return instance;
    }

    public boolean isRecording() {
        return recording;
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
    }

    public void stopRecording() {
        recording = false;
    }
}
