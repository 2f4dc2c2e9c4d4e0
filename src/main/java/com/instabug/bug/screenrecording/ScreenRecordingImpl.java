package com.instabug.bug.screenrecording;

import com.instabug.bug.internal.video.ScreenRecorder;
import com.instabug.library.internal.video.ScreenRecordingContract;

import io.reactivexport.internal.observers.p;

public class ScreenRecordingImpl implements ScreenRecordingContract {

    public static ScreenRecordingImpl instance;
    public p observer;

    /**
     * Reads the shared recorder's flag on every call instead of caching it, so the result always
     * reflects the recorder's current state.
     */
    public final boolean isRecording() {
        ScreenRecorder screenRecorder = ScreenRecorder.getInstance();
        return screenRecorder.isRecording();
    }

}
