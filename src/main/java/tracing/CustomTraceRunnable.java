/*
 * Runs one of two call sequences on a custom trace, chosen by mode.
 */
package tracing;

import com.instabug.apm.handler.uitrace.customuitraces.b;

public final class CustomTraceRunnable implements Runnable {
    public final b customTrace;
    public final int mode;

    public CustomTraceRunnable(b customTrace, int mode) {
        this.mode = mode;
        this.customTrace = customTrace;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        b trace = this.customTrace;
        switch (mode) {
            case 0:
                // Mode 0 calls b with the trace on j, then on i.
                trace.j.b(trace);
                trace.i.b(trace);
                return;
            default:
                // Any mode other than 0 calls h on the trace, then a on i.
                trace.h();
                trace.i.a(trace);
                return;
        }
    }
}
