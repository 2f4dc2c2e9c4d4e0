/*
 * Declares what callers can ask of automatic UI tracing: start, record and end traces, start and
 * stop UI loading measurement, stop hang detection, and adjust the current trace's priority and
 * detected flag.
 */
package com.instabug.apm.handler.uitrace.automatictraces;

import android.app.Activity;

import com.instabug.apm.model.EventTimeMetricCapture;

public interface AutomaticUiTraceDelegate {
  void recordTrace(Activity activity, String activityName, String fragmentName, long traceId, long endTime);

  void clearUiLoading();

  void stopUiLoading();

  void endTrace(String traceName);

  void startUiLoading(int type, EventTimeMetricCapture capture);

  void startUiTrace(long timestamp, Activity activity);

  void startTraceForCurrentActivity();

  void stopUiHangDetection();

  void updateTracePriority(int priority);

  void setTraceDetected(boolean detected);
}
