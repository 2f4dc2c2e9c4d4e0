// Stands in for Instabug's APIChecker: the checks a public API call goes through (the SDK is built and
// enabled) and the logging of a call that was refused or failed.
package com.instabug.library.apichecker;

import com.instabug.library.Instabug;
import com.instabug.library.util.InstabugSDKLogger;

public final class APIChecker {
    private static final String TAG = "IBG-Core";

    private APIChecker() {
    }

    /** Throws when Instabug isn't built. */
    public static void c() throws a_2 {
        if (Instabug.getApplicationContext() == null) throw new a_2();
    }

    /** Throws when the SDK is disabled. */
    public static void d() throws b {
        if (!Instabug.isEnabled()) throw new b();
    }

    /** The call failed. */
    public static void e(String apiName, Exception e) {
        InstabugSDKLogger.e(TAG, apiName + " failed to execute", e);
    }

    /** The call came before Instabug was built. */
    public static void f(String apiName) {
        InstabugSDKLogger.e(TAG, apiName + " wasn't called: Instabug isn't built yet");
    }

    /** The call came while the SDK is disabled. */
    public static void g(String apiName) {
        InstabugSDKLogger.w(TAG, apiName + " wasn't called: Instabug is disabled");
    }
}
