// Stands in for the Instabug SDK's screen recorder of a bug report: whether it records, the file it
// records into, and its events (ScreenRecordingEvent status 0 once a recording is finished and saved).
// The device's screen recording can't run here: a finished recording is a placeholder video file
// holding when it started and ended.
package com.instabug.bug.internal.video;

import android.content.Context;
import android.net.Uri;

import com.instabug.bug.invocation.invoker.ScreenRecordingFab;
import com.instabug.library.internal.video.ScreenRecordingEvent;
import com.instabug.library.internal.video.ScreenRecordingFileHolder;
import com.instabug.library.tracking.InstabugInternalTrackingDelegate;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.threading.PoolProvider;

import io.reactivexport.Observable;
import io.reactivexport.ObservableEmitter;
import io.reactivexport.internal.operators.observable.ObservableCreate;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.tasks.DispatchTask;

public class ScreenRecorder {
    private static final ScreenRecorder instance = new ScreenRecorder();
    private volatile boolean recording;
    private volatile long startedAt;
    public ScreenRecordingFileHolder fileHolder = new ScreenRecordingFileHolder();
    private final List<ObservableEmitter<ScreenRecordingEvent>> emitters = new CopyOnWriteArrayList<>();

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

    /** The recording's events, from now on. */
    public Observable<ScreenRecordingEvent> events() {
        return new ObservableCreate<>(emitters::add);
    }

    /** Starts recording into a new file of the SDK's videos; the app's screen gets the stop button (DispatchTask 5). */
    public void start(Context context) {
        File directory = new File(context.getFilesDir(), "instabug/videos");
        directory.mkdirs();
        fileHolder.uri = Uri.fromFile(new File(directory, "recording-" + System.currentTimeMillis() + ".mp4"));
        startedAt = System.currentTimeMillis();
        setRecording(true);
        android.app.Activity screen = InstabugInternalTrackingDelegate.INSTANCE.c();
        if (screen != null) PoolProvider.postMainThreadTask(new DispatchTask(5, new ScreenRecordingFab(), screen));
    }

    /** The user ended the recording: its video is saved and handed to the recording's subscribers. */
    public void finish() {
        Uri video = fileHolder.uri;
        if (!recording || video == null) return;
        try {
            Files.write(new File(video.getPath()).toPath(),
                    ("recorded " + startedAt + "-" + System.currentTimeMillis()).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            InstabugSDKLogger.e("IBG-BR", "Couldn't save the recording", e);
            video = null;
        }
        ScreenRecordingEvent event = new ScreenRecordingEvent(video == null ? 4 : 0, video);
        for (ObservableEmitter<ScreenRecordingEvent> emitter : emitters) {
            if (emitter.isDisposed()) emitters.remove(emitter);
            else emitter.onNext(event);
        }
    }
}
