/*
 * Defers one status update on a UI trace handler. When run, it maps its action code to a status
 * number and passes the activity and time capture to the handler's record method. Code 1 first
 * stops UI loading measurement on the delegate registered under the activity's screen name, if
 * any.
 */
package com.instabug.apm.handler.uitrace;

import android.app.Activity;

import com.instabug.apm.handler.uitrace.automatictraces.AutomaticUiTraceDelegate;
import com.instabug.apm.model.EventTimeMetricCapture;

public final class TraceActionRunnable implements Runnable {
  /**
   * Selects which status is recorded on the handler when this Runnable runs.
   */
  public final int actionType;

  public final UiTraceHandler handler;

  public final Activity activity;

  public final EventTimeMetricCapture capture;

  public TraceActionRunnable(int actionType, Activity activity, UiTraceHandler handler, EventTimeMetricCapture capture) {
    this.actionType = actionType;
    this.handler = handler;
    this.activity = activity;
    this.capture = capture;
  }


  @Override
  public final void run() {
    // Codes 0 to 5 each map to a fixed status, and any other code, negative ones included, records
    // status 4.
    switch (actionType) {
      case 0:
        handler.record(activity, 6, capture);
        break;
      case 1:
        String screenName = UiTraceHandler.getScreenName(activity);
        // A screen with no registered delegate still gets its status 7 recorded.
        AutomaticUiTraceDelegate runnable = handler.delegates.get(screenName);
        if (runnable != null) {
          runnable.stopUiLoading();
        }
        handler.record(activity, 7, capture);
        break;
      case 2:
        handler.record(activity, 2, capture);
        break;

      case 3:
        handler.record(activity, 8, capture);
        break;

      case 4:
        handler.record(activity, 3, capture);
        break;
      case 5:
        handler.record(activity, 5, capture);
        break;
      default:
        handler.record(activity, 4, capture);
        break;
    }
  }
}
