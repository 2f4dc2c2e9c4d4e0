// Stands in for the Instabug SDK's InstabugSDKLogger (not served by any registry): the SDK's log,
// written to the Android log and, once the SDK is built, handed to its disk logs. Its one-letter names are the R8 names the callers use: a = debug,
// b = error, c = error with a throwable, g = verbose, h = warning.
package com.instabug.library.util;

import android.util.Log;

import com.instabug.library.logging.disklogs.DiskLogsManager;

public final class InstabugSDKLogger {

    /** 0 none, 1 errors, 2 debug, 3 verbose. */
    public static volatile int logLevel = 2;

    /** The SDK's log file, set when the SDK is built. */
    public static volatile DiskLogsManager diskLogs;

    private InstabugSDKLogger() {
    }

    private static void print(int priority, int level, String tag, String msg, Throwable t) {
        if (logLevel < level) return;
        String text = String.valueOf(msg);
        if (t != null) text = text + "\n" + Log.getStackTraceString(t);
        Log.println(priority, tag == null ? "IBG" : tag, text);
        DiskLogsManager disk = diskLogs;
        if (disk != null) disk.log((tag == null ? "IBG" : tag) + ": " + text);
    }

    public static void d(String tag, String msg) { print(Log.DEBUG, 2, tag, msg, null); }
    public static void debug(String tag, String msg) { d(tag, msg); }
    public static void logDebug(String tag, String msg) { d(tag, msg); }
    public static void a(String tag, String msg) { d(tag, msg); }

    public static void v(String tag, String msg) { print(Log.VERBOSE, 3, tag, msg, null); }
    public static void verbose(String tag, String msg) { v(tag, msg); }
    public static void verbose(String msg) { v("IBG-Core", msg); }
    public static void logVerbose(String tag, String msg) { v(tag, msg); }
    public static void g(String tag, String msg) { v(tag, msg); }

    public static void i(String tag, String msg) { print(Log.INFO, 2, tag, msg, null); }
    public static void info(String tag, String msg) { i(tag, msg); }
    public static void logInfo(String tag, String msg) { i(tag, msg); }
    public static void log(String tag, String msg) { i(tag, msg); }
    public static void logMessage(String tag, String msg) { i(tag, msg); }

    public static void w(String tag, String msg) { print(Log.WARN, 1, tag, msg, null); }
    public static void h(String tag, String msg) { w(tag, msg); }

    public static void e(String tag, String msg) { print(Log.ERROR, 1, tag, msg, null); }
    public static void e(String tag, String msg, Throwable t) { print(Log.ERROR, 1, tag, msg, t); }
    public static void error(String tag, String msg) { e(tag, msg); }
    public static void error(String tag, String msg, Throwable t) { e(tag, msg, t); }
    public static void logError(String tag, String msg) { e(tag, msg); }
    public static void logError(String tag, String msg, Throwable t) { e(tag, msg, t); }
    public static void logException(String tag, String msg, Throwable t) { e(tag, msg, t); }
    public static void b(String tag, String msg) { e(tag, msg); }
    public static void c(String tag, String msg, Throwable t) { e(tag, msg, t); }
}
