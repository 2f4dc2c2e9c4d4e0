/*
 * Packages a deferred trace start as a Callable for an executor: call() forwards the stored
 * timestamp and WebView listener to the controller's startUiTrace and returns null.
 */
package com.instabug.apm.handler.uitrace;

import com.instabug.apm.webview.webview_trace.handler.WebViewEventListener;

import java.util.concurrent.Callable;

public final class TraceCallable implements Callable {
  public final UiTraceController handler;

  public final long timestamp;

  public final WebViewEventListener webViewTraceHandler;


  public TraceCallable(UiTraceController handler, long timestamp, WebViewEventListener webViewTraceHandler) {
    this.handler = handler;
    this.timestamp = timestamp;
    this.webViewTraceHandler = webViewTraceHandler;
  }

  @Override
  public final Object call() {
    handler.startUiTrace(timestamp, webViewTraceHandler);
    return null;
  }
}
