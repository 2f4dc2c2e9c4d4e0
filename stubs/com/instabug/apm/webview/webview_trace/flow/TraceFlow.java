// Stands in for Instabug APM's TraceFlow interface: one rule a WebView trace's events go through; it
// accepts or refuses each event, tells when it is complete and may give an event back.
package com.instabug.apm.webview.webview_trace.flow;

import com.instabug.apm.webview.webview_trace.model.event.TraceEvent;

public interface TraceFlow {
    boolean isComplete();

    boolean accept(TraceEvent event);

    TraceEvent getResultEvent();
}
