// Stands in for the Instabug SDK's auto screen recording helper: while the app's setting is on, the
// session is recorded; the subscription to the session's state (TaggedCallback 3) ends it when the
// session finishes. The auto recording bus stops it (MaintenanceTask 14): STOP_DELETE drops the video, STOP_TRIM_KEEP keeps
// it for the report being written. The device's screen recording can't run here: a kept recording is
// a placeholder video file holding when it started and ended.
package com.instabug.library.internal.video;

import android.net.Uri;

import com.instabug.bug.BugReportingCore;
import com.instabug.bug.model.Bug;
import com.instabug.chat.screenrecording.TaggedCallback;
import com.instabug.library.Instabug;
import com.instabug.library.core.eventbus.AutoScreenRecordingEventBus;
import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventSubscriber;
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent;
import com.instabug.library.core.eventbus.eventpublisher.IBGDisposable;
import com.instabug.library.model.Attachment;
import com.instabug.library.model.session.SessionState;
import com.instabug.library.util.InstabugSDKLogger;
import com.torriria.wallet.utils.debug.MaintenanceTask;

import io.reactivexport.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.Consumer;

public class InternalAutoScreenRecorderHelper {
    private static final InternalAutoScreenRecorderHelper instance = new InternalAutoScreenRecorderHelper();
    private volatile boolean recording;
    private volatile long startedAt;
    public volatile boolean stopHandled;
    public Disposable sessionDisposable;
    private final Consumer<Object> actions = this::onAction;

    public static InternalAutoScreenRecorderHelper a() {
        return instance;
    }

    public boolean isRecording() {
        return recording;
    }

    /** Records the session from now on, until it finishes or the recording is stopped. */
    public synchronized void start() {
        if (recording) return;
        recording = true;
        stopHandled = false;
        startedAt = System.currentTimeMillis();
        TaggedCallback onSessionState = new TaggedCallback(this, 3);
        IBGDisposable session = IBGCoreEventSubscriber.subscribe(event -> {
            if (event == IBGSdkCoreEvent.V3Session.V3SessionFinished.INSTANCE) onSessionState.accept(SessionState.FINISH);
            return kotlin.Unit.INSTANCE;
        });
        sessionDisposable = new Disposable() {
            private volatile boolean disposed;

            @Override
            public void dispose() {
                disposed = true;
                session.dispose();
            }

            @Override
            public boolean isDisposed() {
                return disposed;
            }
        };
        AutoScreenRecordingEventBus.getInstance().subscribe(actions);
    }

    private void onAction(Object action) {
        if (!recording) return;
        if (action == ScreenRecordingServiceAction.CustomeActions.STOP_TRIM_KEEP) {
            Bug bug = BugReportingCore.getInstance().currentBug;
            if (bug != null && Instabug.getApplicationContext() != null) {
                File video = new File(Instabug.getApplicationContext().getFilesDir(), "instabug/videos/auto-" + startedAt + ".mp4");
                try {
                    video.getParentFile().mkdirs();
                    Files.write(video.toPath(), ("recorded " + startedAt + "-" + System.currentTimeMillis()).getBytes(StandardCharsets.UTF_8));
                    bug.addAttachment(Uri.fromFile(video), Attachment.Type.EXTRA_VIDEO, false);
                } catch (IOException e) {
                    InstabugSDKLogger.e("IBG-Core", "Couldn't keep the auto recording", e);
                }
            }
        }
        new MaintenanceTask(14).run();
    }

    /** The recording of this session ends here. */
    public void d() {
        recording = false;
        stopHandled = true;
        AutoScreenRecordingEventBus.getInstance().unsubscribe(actions);
        Disposable subscription = sessionDisposable;
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }
}
