/*
 * Builds a UI trace record for one screen and makes it the handler's current trace. It then queues
 * a DispatchTask carrying the current session id on the handler's UI trace executor. If the
 * configuration allows it, it starts UI hang detection, and finally it logs the start. All shared
 * state lives on the handler, and this task only writes into it.
 */
package app.tasks;

import android.app.Activity;

import com.instabug.apm.cache.model.UiTraceRecord;
import com.instabug.apm.cache.model.g_2;
import com.instabug.apm.configuration.ApmConfig;
import com.instabug.apm.handler.session.ApmSession;
import com.instabug.apm.handler.uitrace.automatictraces.AutomaticUiTraceHandler;
import com.instabug.apm.handler.uitrace.uihang.UiHangDetector;
import com.instabug.apm.uitrace.FrameTracker;
import com.instabug.apm.util.device.DeviceStateChecker;
import com.instabug.library.util.DeviceStateProvider;

import java.util.concurrent.TimeUnit;

public final class AutoUiTraceTask implements Runnable {
    public final Activity activity;
    public final AutomaticUiTraceHandler handler;
    public final long automaticUiTraceStartTime;
    public final long traceTimestamp;
    public final String screenName;
    public final String screenTitle;

    public AutoUiTraceTask(AutomaticUiTraceHandler handler, Activity activity, String screenName, String screenTitle, long startTime, long timestamp) {
        this.handler = handler;
        this.activity = activity;
        this.screenName = screenName;
        this.screenTitle = screenTitle;
        this.automaticUiTraceStartTime = startTime;
        this.traceTimestamp = timestamp;
    }

    @Override
    public final void run() {
        AutomaticUiTraceHandler handler = this.handler;
        Activity activity = this.activity;
        // Device state is recorded only when both the activity and the device checker are present.
        // Otherwise those trace fields keep their defaults.
        if (activity != null) {
            // Both listener calls pass the handler itself and run only when an activity was
            // supplied.
            handler.powerStateListener.a(handler);
        }
        if (activity != null) {
            handler.powerModeProvider.a(handler);
        }
        UiTraceRecord uiTrace = new UiTraceRecord();
        if (activity != null) {
            DeviceStateChecker deviceState = handler.deviceChecker;
            if (deviceState != null) {
                uiTrace.j = DeviceStateProvider.d(activity);
                uiTrace.k = deviceState.a(activity);
                uiTrace.n = deviceState.a_6(activity);
            }
        }
        uiTrace.c = screenName;
        uiTrace.i = screenTitle;
        // The start time arrives in milliseconds and is stored in microseconds, so 1500 ms becomes
        // 1,500,000. The trace timestamp is stored without conversion.
        uiTrace.g = TimeUnit.MILLISECONDS.toMicros(automaticUiTraceStartTime);
        uiTrace.r = traceTimestamp;
        // The record is set as the handler's current trace before the dispatch task is queued.
        handler.currentTrace = uiTrace;
        ApmSession session = handler.sessionHandler.currentSession();
        // With no current session, the task is built with a null session id.
        String sessionId = session != null ? session.getId() : null;
        DispatchTask task = new DispatchTask(0, handler, sessionId);
        handler.uiTraceExecutor.execute(task);
        ApmConfig config = handler.config;
        // Start UI hang detection when the configuration enables it.
        if (config != null && config.isUiTraceEnabled() && config.isUiHangsEnabled()) {
            UiHangDetector hangDetector = handler.uiHangDetector;
            // Skipped when tracking is already on, so detection that has already started is not set
            // up again.
            if (hangDetector != null && !hangDetector.isTracking) {
                // The threshold is read again from the configuration each time tracking starts,
                // and any previously collected hangs are replaced by a fresh container.
                hangDetector.thresholdMillis = hangDetector.config.getUiHangThreshold();
                hangDetector.isTracking = true;
                hangDetector.hangs = new g_2();
                FrameTracker frameTracker = hangDetector.frameTracker;
                // The last frame time is reset to -1 before the tracker is posted to the
                // choreographer for the next frame callback.
                frameTracker.lastFrameNanos = -1L;
                frameTracker.choreographer.postFrameCallback(frameTracker);
            }
        }
        // A null activity puts the text "null" into the logged screen name.
        String message = "Started Auto UI Trace for screen with name \"" + (activity != null ? activity.getClass().getSimpleName() : null) + "\".";
        handler.logger.logInfo(message);
    }
}
