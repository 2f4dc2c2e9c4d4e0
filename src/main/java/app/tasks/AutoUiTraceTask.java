package app.tasks;

import android.app.Activity;

import com.instabug.apm.cache.model.e_2;
import com.instabug.apm.cache.model.g_2;
import com.instabug.apm.cache.model.i_2;
import com.instabug.apm.configuration.d_2;
import com.instabug.library.util.DeviceStateProvider;

import java.util.concurrent.TimeUnit;

public final class AutoUiTraceTask implements Runnable {
    public final Activity activity;
    public final com.instabug.apm.handler.uitrace.automatictraces.b handler;
    public final long automaticUiTraceStartTime;
    public final long traceTimestamp;
    public final String screenName;
    public final String screenTitle;

    public AutoUiTraceTask(com.instabug.apm.handler.uitrace.automatictraces.b handler, Activity activity, String screenName, String screenTitle, long startTime, long timestamp) {
        this.handler = handler;
        this.activity = activity;
        this.screenName = screenName;
        this.screenTitle = screenTitle;
        this.automaticUiTraceStartTime = startTime;
        this.traceTimestamp = timestamp;
    }

    @Override
    public final void run() {
        com.instabug.apm.handler.uitrace.automatictraces.b handler = this.handler;
        Activity activity = this.activity;
        // Device state is recorded only when both the activity and handler.a are present.
        // Otherwise those trace fields keep their defaults.
        if (activity != null) {
            handler.l.a(handler);
        }
        if (activity != null) {
            handler.m.a(handler);
        }
        i_2 uiTrace = new i_2();
        if (activity != null) {
            com.instabug.apm.util.device.b deviceState = handler.a;
            if (deviceState != null) {
                uiTrace.j = DeviceStateProvider.d(activity);
                uiTrace.k = deviceState.a(activity);
                uiTrace.n = deviceState.a_6(activity);
            }
        }
        uiTrace.c = screenName;
        uiTrace.i = screenTitle;
        // The start time arrives in milliseconds but is stored in microseconds, e.g. 1500 ms
        // becomes 1500000. traceTimestamp is stored unconverted.
        uiTrace.g = TimeUnit.MILLISECONDS.toMicros(automaticUiTraceStartTime);
        uiTrace.r = traceTimestamp;
        // The trace is set on the handler before the session task is queued.
        handler.g = uiTrace;
        e_2 session = handler.h.c();
        // With no current session, the task is queued with a null session id.
        String sessionId = session != null ? session.a : null;
        TraceSessionRunnable task = new TraceSessionRunnable(0, handler, sessionId);
        handler.j.execute(task);
        d_2 config = handler.b;
        // Start UI hang detection when the configuration enables it.
        if (config != null && config.A0() && config.u()) {
            com.instabug.apm.handler.uitrace.uihang.b hangDetector = handler.d;
            // Skipped when d is already true, so detection that has already started is not set up
            // again.
            if (hangDetector != null && !hangDetector.d) {
                hangDetector.e = hangDetector.a.y();
                hangDetector.d = true;
                hangDetector.c = new g_2();
                com.instabug.apm.uitrace.b frameTracker = hangDetector.b;
                frameTracker.b = -1L;
                frameTracker.a.postFrameCallback(frameTracker);
            }
        }
        // A null activity prints as null in the message.
        String message = "Started Auto UI Trace for screen with name \"" + (activity != null ? activity.getClass().getSimpleName() : null) + "\".";
        handler.c.e(message);
    }
}
