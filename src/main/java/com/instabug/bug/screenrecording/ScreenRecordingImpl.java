package com.instabug.bug.screenrecording;

import android.content.Context;

import androidx.core.view.inputmethod.CallbackDispatcher;

import com.instabug.bug.internal.video.ScreenRecorder;
import com.instabug.library.internal.video.ScreenRecordingContract;

import io.reactivexport.internal.observers.p;

public class ScreenRecordingImpl implements ScreenRecordingContract {

    public static ScreenRecordingImpl instance;
    public p observer;

    public static synchronized ScreenRecordingImpl getInstance() {
        if (instance == null) instance = new ScreenRecordingImpl();
        return instance;
    }

    /**
     * Records the screen for the report being written; the recording's events (its end) bring the
     * report form back with the video (CallbackDispatcher's accept).
     */
    public void start(Context context) {
        ScreenRecorder recorder = ScreenRecorder.getInstance();
        if (recorder.isRecording()) return;
        observer = recorder.events().h(new CallbackDispatcher(this, 0), io.reactivexport.internal.functions.a_2.e);
        recorder.start(context);
    }

    /**
     * Reads the shared recorder's flag on every call instead of caching it, so the result always
     * reflects the recorder's current state.
     */
    public final boolean isRecording() {
        ScreenRecorder screenRecorder = ScreenRecorder.getInstance();
        return screenRecorder.isRecording();
    }

}
