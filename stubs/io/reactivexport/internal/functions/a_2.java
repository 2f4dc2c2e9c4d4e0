// Stands in for Instabug's repackaged RxJava (io.reactivexport, not served by any registry; R8 names
// as the callers use them): the part the SDK's screenshot, recording and file tasks call.
// a_2.e: the error consumer of a subscription that gives none; the error is logged.
package io.reactivexport.internal.functions;

import com.instabug.library.util.InstabugSDKLogger;

import io.reactivexport.functions.Consumer;

public final class a_2 {
    public static final Consumer<Throwable> e = error -> InstabugSDKLogger.e("IBG-Core", "Unhandled error in a stream", error);

    private a_2() {
    }
}
