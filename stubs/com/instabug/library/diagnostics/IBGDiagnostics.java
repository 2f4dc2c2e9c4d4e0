// Stands in for the Instabug SDK's IBGDiagnostics (not served by any registry): reports a handled
// error as a non-fatal and logs it under the caller's tag, and keeps the custom traces recorded (for the
// diagnostics sync).
package com.instabug.library.diagnostics;

import com.instabug.library.diagnostics.customtraces.b;
import com.instabug.library.diagnostics.customtraces.model.IBGCustomTrace;
import com.instabug.library.diagnostics.nonfatals.NonFatalDiagnostics;
import com.instabug.library.util.InstabugSDKLogger;

import java.util.Collections;

public final class IBGDiagnostics {

    /** The custom traces recorded, until the diagnostics sync sends them. */
    public static final b tracesManager = new b();

    private IBGDiagnostics() {
    }

    public static void reportNonFatalAndLog(String message, String tag, Throwable throwable) {
        InstabugSDKLogger.e(tag, message, throwable);
        NonFatalDiagnostics.reportNonFatal(0, message, throwable);
    }

    /** Records a custom trace (times in microseconds). */
    public static void reportTrace(long startTime, String name, long endTime) {
        synchronized (tracesManager.c) {
            tracesManager.a.getTraces().add(new IBGCustomTrace(name, startTime, endTime - startTime, false, false, Collections.emptyMap()));
        }
    }
}
