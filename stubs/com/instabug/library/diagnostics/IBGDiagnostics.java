// Stands in for the Instabug SDK's IBGDiagnostics (not served by any registry): reports a handled
// error as a non-fatal and logs it under the caller's tag, and keeps the custom traces recorded.
package com.instabug.library.diagnostics;

import com.instabug.library.diagnostics.nonfatals.NonFatalDiagnostics;
import com.instabug.library.util.InstabugSDKLogger;

import java.util.ArrayList;
import java.util.List;

public final class IBGDiagnostics {

    public static final class Trace {
        public final String name;
        public final long startTime;
        public final long endTime;

        Trace(String name, long startTime, long endTime) {
            this.name = name;
            this.startTime = startTime;
            this.endTime = endTime;
        }
    }

    private static final List<Trace> traces = new ArrayList<>();

    private IBGDiagnostics() {
    }

    public static void reportNonFatalAndLog(String message, String tag, Throwable throwable) {
        InstabugSDKLogger.e(tag, message, throwable);
        NonFatalDiagnostics.reportNonFatal(0, message, throwable);
    }

    /** Records a custom trace (times in microseconds). */
    public static void reportTrace(long startTime, String name, long endTime) {
        synchronized (traces) {
            traces.add(new Trace(name, startTime, endTime));
        }
    }

    public static List<Trace> getTraces() {
        synchronized (traces) {
            return new ArrayList<>(traces);
        }
    }
}
