/*
 * Keeps one current UI trace record and moves it through its lifecycle on background executors.
 * Starting a trace on an activity runs on a named pool: the previous record is cached if valid or
 * given status 9 otherwise, then a new record is made for the current session. Recording also runs
 * on that pool, while ending runs on a separate UI trace executor, and both work from
 * currentTrace. UI loading measurement exists only when the config enables UI traces and can be
 * dropped later.
 */
package com.instabug.apm.handler.uitrace.automatictraces;

import android.app.Activity;
import android.os.Build;

import com.instabug.apm.cache.handler.session.SessionCacheHandler;
import com.instabug.apm.cache.handler.uitrace.UiTraceCacheHandler;
import com.instabug.apm.cache.model.UiTraceRecord;
import com.instabug.apm.configuration.ApmConfig;
import com.instabug.apm.di.ApmServiceLocator;
import com.instabug.apm.handler.session.SessionHandler;
import com.instabug.apm.handler.uitrace.UiTraceController;
import com.instabug.apm.handler.uitrace.uihang.UiHangDetector;
import com.instabug.apm.handler.uitrace.uiloading.UiLoadingApi29;
import com.instabug.apm.handler.uitrace.uiloading.UiLoadingHandler;
import com.instabug.apm.handler.uitrace.uiloading.UiLoadingLegacy;
import com.instabug.apm.handler.uitrace.uiloading.UiLoadingStrategy;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.model.EventTimeMetricCapture;
import com.instabug.apm.uitrace.FrameTracker;
import com.instabug.apm.util.device.DeviceStateChecker;
import com.instabug.apm.util.powermanagement.PowerModeProvider;
import com.instabug.apm.util.powermanagement.PowerSaveListener;
import com.instabug.apm.util.powermanagement.PowerStateObserver;
import com.instabug.apm.webview.webview_trace.handler.WebViewEventListener;
import com.instabug.apm.webview.webview_trace.manager.WebViewTraceManager;
import com.instabug.library.tracking.InstabugInternalTrackingDelegate;
import com.instabug.library.util.threading.PoolProvider;

import app.tasks.AutoUiTraceTask;
import app.tasks.DispatchTask;

import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Handles automatic UI traces, implementing {@link AutomaticUiTraceDelegate}.
 */
public class AutomaticUiTraceHandler implements AutomaticUiTraceDelegate, PowerStateObserver, UiTraceController {

  /**
   * Name passed to the service locator to obtain the executor that endTrace uses.
   */
  private static final String UI_TRACE_EXECUTOR = "ui_trace_thread_executor";
  public final Executor poolExecutor;

  public final DeviceStateChecker deviceChecker = new DeviceStateChecker();

  public final ApmConfig config;


  public final PowerSaveListener powerStateListener;

  public final PowerModeProvider powerModeProvider;

  public final InternalLogger logger;

  public final UiHangDetector uiHangDetector;

  /**
   * Within this class it is replaced only inside startUiTrace's pool task, while endTrace,
   * setTraceDetected and updateTracePriority read it on the calling thread.
   */
  public UiTraceRecord currentTrace;

  public final WebViewTraceManager webViewTraceManager;
  public final SessionHandler sessionHandler;
  public final SessionCacheHandler sessionCacheHandler;
  public final ThreadPoolExecutor uiTraceExecutor;

  public final long threshold;

  public final WebViewEventListener webViewTraceHandler;

  public UiLoadingHandler uiLoadingHandler;

  public AutomaticUiTraceHandler(long millis, PowerSaveListener powerSaveListener, PowerModeProvider powerInspector, WebViewTraceManager webViewTraceManager, WebViewEventListener webViewEventListener) {
    this.config = ApmServiceLocator.getApmConfig();
    this.logger = ApmServiceLocator.getInternalLogger();
    Executor executor;
    // The lookup happens under the service locator's class lock, so it is serialized with any
    // other code synchronizing on that class.
    synchronized (ApmServiceLocator.class) {
      executor = PoolProvider.getNamedExecutor("AutomaticUiTraceHandler");
    }
    this.poolExecutor = executor;

    this.uiHangDetector = new UiHangDetector();

    this.sessionHandler = ApmServiceLocator.getSessionHandler();
    this.sessionCacheHandler = ApmServiceLocator.getSessionCacheHandler();

    this.uiTraceExecutor = ApmServiceLocator.getThreadPoolExecutor(UI_TRACE_EXECUTOR);
    this.powerStateListener = powerSaveListener;
    this.powerModeProvider = powerInspector;
    this.threshold = millis;

    this.webViewTraceManager = webViewTraceManager;
    this.webViewTraceHandler = webViewEventListener;

    // Placed after config is assigned, since the tracker setup reads that field.
    this.uiLoadingHandler = initUiLoadingTracker();
  }

  private UiLoadingHandler initUiLoadingTracker() {
    // A null config counts as disabled, so the handler stays null and the loading calls below
    // become no-ops.
    boolean isUiTraceEnabled = config != null && config.isUiTraceEnabled();
    UiLoadingHandler tracker = null;

    if (isUiTraceEnabled) {
      // init the ui loading tracker
      UiLoadingStrategy predicator;
      if (Build.VERSION.SDK_INT >= 29) {
        predicator = new UiLoadingApi29();
      } else {
        predicator = new UiLoadingLegacy();
      }
      ApmServiceLocator.getInternalLogger();
      tracker = new UiLoadingHandler(
        predicator
      );
    }
    return tracker;
  }


  /**
   * Inserts the trace only when the 1 flag is set and the 2 flag is not. A successful insert (row
   * id other than -1) sets the 2 flag so later calls skip it, while a failed insert leaves the
   * flags unchanged for another try. Example: flags 1 become 3 after insert, while flags 3 or 0
   * are skipped.
   */
  public static void markAsCached(final UiTraceRecord currentTrace) {
    byte flags = currentTrace.statusFlags;
    // bit 2 of the status flags marks the trace as already cached
    if ((flags & 1) == 1 && (flags & 2) != 2) {

      UiTraceCacheHandler cacheHandler = (UiTraceCacheHandler) ApmServiceLocator.getUiTraceCacheHandler();

      long rowResult = cacheHandler.insert(currentTrace);

      if (rowResult != -1) {
        currentTrace.statusFlags |= 2;
      }

    }
  }


  @Override
  public void updateTracePriority(int priority) {
    // Without a current trace the priority is dropped.
    if (currentTrace != null) {
      // -1 means no priority yet, so the first value is taken as is and later ones keep the
      // smallest. Example: -1, then 5 gives 5, then 3 gives 3, then 7 stays 3.
      if (currentTrace.priority == -1) {
        currentTrace.priority = priority;
      } else {
        currentTrace.priority = Math.min(priority, currentTrace.priority);
      }
    }
  }

  @Override
  public void startUiLoading(int traceId, EventTimeMetricCapture capture) {
    if (this.uiLoadingHandler != null) {
      uiLoadingHandler.start(traceId, capture);
    }
  }

  @Override
  public void stopUiLoading() {
    if (this.uiLoadingHandler != null) {
      uiLoadingHandler.stop();
    }
  }

  @Override
  public void clearUiLoading() {
    // Once dropped, startUiLoading and stopUiLoading do nothing, since only the constructor
    // creates the handler.
    this.uiLoadingHandler = null;
  }

  @Override
  public void recordTrace(Activity activity, String activityName, String fragmentName, long traceId, long endTime) {
    // A null activity records nothing; otherwise the record task runs later on the named pool, not
    // on the caller's thread.
    if (activity != null) {
      poolExecutor.execute(
        new AutoUiTraceTask(this, activity, activityName, fragmentName, traceId, endTime)
      );
    }
  }


  @Override
  public void setTraceDetected(boolean detected) {
    // Only true is applied: false never clears a flag already set, and the call is ignored without
    // a current trace.
    if (detected && currentTrace != null) {
      currentTrace.traceDetected = detected;
    }
  }


  @Override
  public void endTrace(String traceName) {
    // Ending runs on the UI trace executor, not on the pool used to start and record traces: the
    // running trace's row gets its duration and counts in its session.
    UiTraceRecord trace = currentTrace;
    // Reading the field into a local first hands the task the record that was current at call
    // time, even if a start task replaces currentTrace before it runs.
    if (trace != null) {
      uiTraceExecutor.execute(new DispatchTask(1, this, trace));
    }
  }

  @Override
  public void startUiTrace(long timestamp, Activity activity) {
    // stop the currentrecord if exists
    // discard the currentrecord if exists
    if (activity != null) {
      poolExecutor.execute(() -> {
          // Records already cached are skipped so they are not inserted a second time.
          if (currentTrace != null && !currentTrace.isCached()) {
            if (currentTrace.isValid()) {
              stopUiHangDetection();
              markAsCached(currentTrace);
            } else {
              currentTrace.indexStatus(9);
            }
          }

          currentTrace = new UiTraceRecord(timestamp, activity, sessionHandler.getCurrentSession());

          // Below API 29 the trace counts as detected at once unless the device reports low
          // memory; on newer levels it stays unset here until setTraceDetected(true).
          if (Build.VERSION.SDK_INT < 29
            && !currentTrace.getDeviceState().isLackOfMemory()
          ) {
            currentTrace.traceDetected = (true);
          }

          // Hang tracking starts only below API 29, with a task built from this handler, the start
          // timestamp and the WebView listener.
          if (Build.VERSION.SDK_INT < 29) {
            UiHangDetector detector = this.uiHangDetector;
            if (detector != null) {
              detector.track(new UiHangStartTask(this, timestamp, webViewTraceHandler));
            }
          }

          currentTrace.indexStatus(2);
        });
    }
  }

  /** The trace's first frame was drawn: it counts as detected, and the screen's WebViews are followed for it. */
  @Override
  public void startUiTrace(long timestamp, WebViewEventListener webViewEventListener) {
    setTraceDetected(true);
    // WebView traces load only when both the listener and the manager exist; the timestamp is not
    // used here.
    if (webViewEventListener != null && webViewTraceManager != null) {
      webViewTraceManager.loadTraces(webViewEventListener);
    }
  }

  @Override
  public void stopUiHangDetection() {
    UiHangDetector detector = this.uiHangDetector;
    if (detector != null) {
      // The tracking flag is cleared before the frame callback is removed from the choreographer,
      // so a repeat call skips the removal, while the callback reference is cleared either way.
      if (detector.isTracking) {
        detector.isTracking = false;
        FrameTracker frameTracker = detector.frameTracker;
        frameTracker.choreographer.removeFrameCallback(frameTracker);
      }
      detector.callback = null;
    }
  }

  @Override
  public void startTraceForCurrentActivity() {
    // Uses the activity the tracking delegate reports as current; when none is tracked, nothing
    // starts.
    Activity activity = InstabugInternalTrackingDelegate.INSTANCE.getCurrentActivity();

    if (activity != null) {
      // The start time comes from System.nanoTime, a monotonic clock, rather than wall time.
      startUiTrace(System.nanoTime(), activity);
    }
  }



}
