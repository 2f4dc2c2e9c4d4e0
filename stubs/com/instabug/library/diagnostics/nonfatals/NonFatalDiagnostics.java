// Stands in for the Instabug SDK's NonFatalDiagnostics (not served by any registry): the SDK's
// report of its own handled errors; each one is logged and kept (the latest 100) until the
// diagnostics send has sent it.
package com.instabug.library.diagnostics.nonfatals;

import com.instabug.library.util.InstabugSDKLogger;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.function.Predicate;

public final class NonFatalDiagnostics {

    public static final class NonFatal {
        public final int code;
        public final String message;
        public final Throwable throwable;

        NonFatal(int code, String message, Throwable throwable) {
            this.code = code;
            this.message = message;
            this.throwable = throwable;
        }
    }

    private static final int LIMIT = 100;
    private static final LinkedList<NonFatal> reported = new LinkedList<>();

    private NonFatalDiagnostics() {
    }

    public static void reportNonFatal(int code, String message, Throwable throwable) {
        InstabugSDKLogger.e("IBG-Core", "Non-fatal: " + message, throwable);
        synchronized (reported) {
            reported.addLast(new NonFatal(code, message, throwable));
            if (reported.size() > LIMIT) reported.removeFirst();
        }
    }

    /** Drops the non-fatals sent, as the diagnostics send gives them back (sent tells each one). */
    public static void removeSent(Predicate<NonFatal> sent) {
        synchronized (reported) {
            reported.removeIf(sent);
        }
    }

    public static List<NonFatal> getReported() {
        synchronized (reported) {
            return new ArrayList<>(reported);
        }
    }
}
